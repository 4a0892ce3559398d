/*
 * Converts RcsContent.Text to and from a JSON object with a single text key. fromJson records in a
 * bit mask whether that key appeared. It calls the constructor directly when the key is present,
 * and otherwise calls Kotlin's defaults constructor, cached after its first reflective lookup, so
 * text takes its default. toJson always writes the text key.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RcsContent_TextJsonAdapter(moshi: Moshi) : JsonAdapter<RcsContent.Text>() {
    /**
     * Index 0 is the only index that selectName can return as a match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<RcsContent.Text>? = null

    /**
     * 21 characters for the prefix, 15 for "RcsContent.Text" and 1 for ")" make 37.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RcsContent.Text").append(')')
    }

    override fun fromJson(reader: JsonReader): RcsContent.Text {
        var text: String? = null
        // Bit 0 stays set while text is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // A JSON null clears the bit as well, giving null rather than the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object leaves the mask at -1, so this test fails and bit 0 tells the defaults
        // constructor to supply text.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RcsContent.Text(
                    text = text
            )
        } else {
            val localConstructor: Constructor<RcsContent.Text> = this.constructorRef ?:
                    RcsContent.Text::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
                    it }
            localConstructor.newInstance(
                    text,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value throws here, so callers must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RcsContent.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
