/*
 * Converts the optional-text Text model to and from a JSON object with a text key, like the
 * required-text adapter but letting null through. Unknown keys are skipped, and a later text key
 * replaces an earlier one. An explicit null and a missing key both give text = null.
 */
package com.brarotro.conversations.sdk.models.messages.content.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GoogleBusinessMessagesContent_TextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleBusinessMessagesContent.Text>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(GoogleBusinessMessagesContent.Text)"

    override fun fromJson(reader: JsonReader): GoogleBusinessMessagesContent.Text {
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is stored rather than rejected; for example {"text":null} yields
                // Text(null).
                0 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent "text" key falls back to the constructor default (null).
        return GoogleBusinessMessagesContent.Text(text = text)
    }

    override fun toJson(writer: JsonWriter, value_: GoogleBusinessMessagesContent.Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        // For a null text, the writer's serializeNulls setting decides whether "text":null is
        // written or the key is dropped.
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
