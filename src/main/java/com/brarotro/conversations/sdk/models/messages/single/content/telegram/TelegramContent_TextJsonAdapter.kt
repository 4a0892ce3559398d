/*
 * Reads and writes TelegramContent.Text as a JSON object whose only known key is "text", passing
 * the value through a String adapter obtained from Moshi. fromJson scans the object, skips any
 * other key, and records in a bitmask whether "text" was seen. When it was, the regular
 * constructor builds the result. When it was not, a reflected default-arguments constructor is
 * looked up once, kept in constructorRef, and given the mask.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.telegram

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TelegramContent_TextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TelegramContent.Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(TelegramContent.Text)"

    @Volatile
    private var constructorRef: Constructor<TelegramContent.Text>? = null

    override fun fromJson(reader: JsonReader): TelegramContent.Text {
        var text: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    text = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    // An unmatched name is still pending after selectName returns -1, so it must
                    // be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, meaning "text" was read; a repeated key only overwrites
        // text and leaves the mask as it is.
        if (mask == -2) {
            return TelegramContent.Text(text)
        }
        val constructorRef = this.constructorRef ?: TelegramContent.Text::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply { this@TelegramContent_TextJsonAdapter.constructorRef = this }
        // The trailing null fills the marker parameter of the default-arguments constructor; with
        // mask -1 (no "text" key) the declared default for text applies.
        return constructorRef.newInstance(
            text,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TelegramContent.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
