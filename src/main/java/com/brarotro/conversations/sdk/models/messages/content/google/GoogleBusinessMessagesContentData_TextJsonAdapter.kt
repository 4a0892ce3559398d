/*
 * Converts the required-text Text model to and from a JSON object with one text key. fromJson
 * matches names against a prebuilt options table, keeps the last text value seen and skips unknown
 * keys. It then builds Text only if a non-null text was read. toJson writes the single key back.
 */
package com.brarotro.conversations.sdk.models.messages.content.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoogleBusinessMessagesContentData_TextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleBusinessMessagesContentData.Text>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(GoogleBusinessMessagesContentData.Text)"

    override fun fromJson(reader: JsonReader): GoogleBusinessMessagesContentData.Text {
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for text and -1 for any other name; a repeated text key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                }
                -1 -> {
                    // The name and its value must both be skipped, or the reader would not be
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GoogleBusinessMessagesContentData.Text(
            text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GoogleBusinessMessagesContentData.Text?) {
        // Null Text values are rejected, so callers that need null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
