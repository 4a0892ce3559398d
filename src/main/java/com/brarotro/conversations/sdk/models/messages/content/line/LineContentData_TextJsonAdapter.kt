/*
 * Converts a LINE text payload between JSON and LineContentData.Text, whose single text field is
 * required when reading and written on every call.
 */
package com.brarotro.conversations.sdk.models.messages.content.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LineContentData_TextJsonAdapter(moshi: Moshi) : JsonAdapter<LineContentData.Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    /**
     * The capacity of 42 matches the built string: 21 prefix characters, 20 for the type name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LineContentData.Text").append(')') }
    override fun fromJson(reader: JsonReader): LineContentData.Text {
        reader.beginObject()
        var text_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null text fails immediately, and if the key repeats, the last value wins.
                0 -> text_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
            }
        }
        reader.endObject()
        // An object without text throws here, after the whole object has been consumed.
        return LineContentData.Text(
            text = text_ ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineContentData.Text?) {
        // Writing a null requires wrapping this adapter with nullSafe(); otherwise the null is
        // rejected before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
