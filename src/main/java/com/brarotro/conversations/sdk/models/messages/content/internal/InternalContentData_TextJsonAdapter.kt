/*
 * Converts InternalContentData.Text to and from a JSON object with a single text field. fromJson
 * matches each key against options and hands the matching value to stringAdapter. It rejects null,
 * and it requires the key to be present. toJson writes the same single field.
 */
package com.brarotro.conversations.sdk.models.messages.content.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@SuppressWarnings("unused")
class InternalContentData_TextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InternalContentData.Text>() {
    /**
     * selectName returns 0 for "text" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text"
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("InternalContentData.Text").append(')')
    }

    override fun fromJson(reader: JsonReader): InternalContentData.Text {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so {"text":"hi","x":1}
                    // yields Text("hi").
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the text key never appeared, text is still null and missingProperty is thrown. If the
        // key appears twice, the last value wins.
        return InternalContentData.Text(
            text
                ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InternalContentData.Text?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
