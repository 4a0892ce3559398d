/*
 * Converts AppleBusinessChatContentData.Video to and from a JSON object holding one required,
 * non-null "url" string; other names are skipped on read.
 */
package com.brarotro.conversations.sdk.models.messages.content.apple

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppleBusinessChatContentData_VideoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppleBusinessChatContentData.Video>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * 56 is the exact length of the returned text: 21 for the prefix, 34 for the type name and 1
     * for the closing paren.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("AppleBusinessChatContentData.Video").append(')')
    }

    override fun fromJson(reader: JsonReader): AppleBusinessChatContentData.Video {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here at once; a repeated "url" name keeps the last value.
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                }
            }
        }
        reader.endObject()

        // An object without "url", such as {}, fails here with a missing-property error after
        // endObject.
        val nonNullUrl: String = url ?: throw Util.missingProperty("url", "url", reader)
        return AppleBusinessChatContentData.Video(
            url = nonNullUrl,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AppleBusinessChatContentData.Video?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes exactly one name, so the output has the form {"url":...} with no other fields.
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
