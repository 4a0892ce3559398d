/*
 * Converts LivechatContent.Text to and from a JSON object with one "text" key through Moshi.
 * fromJson reads the object, records in a bit mask whether the key appeared, and then builds the
 * instance either directly or through a cached reflective constructor that fills in defaults.
 * toJson writes the key back through the same nullable string adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.livechat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LivechatContent_TextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LivechatContent.Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * Looked up the first time an object lacks a field, then reused; volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<LivechatContent.Text>? = null

    /**
     * Capacity 42 is the exact result length: 21 for the prefix, 20 for the type name and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LivechatContent.Text").append(')')
    }

    public override fun fromJson(reader: JsonReader): LivechatContent.Text {
        var _text: String? = null
        // A cleared bit marks a field read from the JSON; set bits fall back to the constructor default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped, which makes unknown keys harmless.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 is cleared whenever "text" appears, even with a JSON null value; for {} the mask
        // stays -1, so the else branch lets the constructor apply its default.
        if (mask0 == 0xfffffffe.toInt()) {
            return LivechatContent.Text(
                text = _text
            )
        } else {
            val localConstructor: Constructor<LivechatContent.Text> = this.constructorRef
                ?: LivechatContent.Text::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the constructor's marker parameter.
            return localConstructor.newInstance(
                _text,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: LivechatContent.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
