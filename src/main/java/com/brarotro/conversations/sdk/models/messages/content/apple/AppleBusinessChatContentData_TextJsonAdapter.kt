/*
 * Converts AppleBusinessChatContentData.Text to and from a JSON object holding one required,
 * non-null "text" string, skipping any other names on read.
 */
package com.brarotro.conversations.sdk.models.messages.content.apple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppleBusinessChatContentData_TextJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppleBusinessChatContentData.Text>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * 55 is the exact length of the returned text: 21 for the prefix, 33 for the type name and 1
     * for the closing paren.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("AppleBusinessChatContentData.Text").append(')')
    }

    override fun fromJson(reader: JsonReader): AppleBusinessChatContentData.Text {
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here; a repeated "text" name overwrites the earlier
                    // value.
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }
            }
        }
        reader.endObject()

        // Runs after the object is closed, so an object with no "text" field, such as {}, fails
        // with a missing-property error rather than returning a default.
        val nonNullText: String = text ?: throw Util.missingProperty("text", "text", reader)
        return AppleBusinessChatContentData.Text(
            text = nonNullText,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppleBusinessChatContentData.Text?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
