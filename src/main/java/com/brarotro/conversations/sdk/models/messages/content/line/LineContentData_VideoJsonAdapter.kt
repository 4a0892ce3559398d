/*
 * Converts a LINE video payload between JSON and LineContentData.Video, whose url is required:
 * reading fails without it, and writing always emits it.
 */
package com.brarotro.conversations.sdk.models.messages.content.line

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LineContentData_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<LineContentData.Video>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * The capacity of 43 covers 21 prefix characters, the 21-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LineContentData.Video").append(')') }
    override fun fromJson(reader: JsonReader): LineContentData.Video {
        reader.beginObject()
        var url_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than url are passed over, name first and then value, so the next
                    // selectName starts at a fresh key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for url is rejected here; only a non-null string is kept.
                0 -> url_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
            }
        }
        reader.endObject()
        // When url never appeared, the slot is still null, and a missing-property error is thrown
        // instead of building a Video.
        return LineContentData.Video(
            url = url_ ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineContentData.Video?) {
        // This non-null contract means a nullable field of this type needs nullSafe() around the
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
