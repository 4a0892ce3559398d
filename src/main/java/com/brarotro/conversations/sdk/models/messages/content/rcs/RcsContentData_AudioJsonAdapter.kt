/*
 * Converts RcsContentData.Audio to and from a JSON object whose only field is url. fromJson reads
 * the object in one pass, keeping the last url and skipping unknown names with their values, then
 * requires url after endObject. toJson writes url alone. With no defaulted parameters there is no
 * mask or reflective constructor.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RcsContentData.Audio; "url" is required and may not be JSON null.
 */
class RcsContentData_AudioJsonAdapter(moshi: Moshi) : JsonAdapter<RcsContentData.Audio>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RcsContentData.Audio").append(')') }

    override fun fromJson(reader: JsonReader): RcsContentData.Audio {
        var url_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null fails at once via unexpectedNull; a key that never appears becomes
                // missingProperty after the loop.
                0 -> url_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RcsContentData.Audio(
            url = url_ ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RcsContentData.Audio?) {
        // Null input is refused; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
