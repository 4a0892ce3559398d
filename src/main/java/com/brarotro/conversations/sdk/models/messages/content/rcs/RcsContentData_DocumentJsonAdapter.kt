/*
 * Converts RcsContentData.Document to and from a one-field JSON object. Reading takes one pass
 * over the names, overwriting url on a repeated key and skipping unrecognised names with their
 * values. It throws if url is still unset once the object closes. Writing emits only url. No
 * parameter has a default, so the constructor is called directly.
 */
package com.brarotro.conversations.sdk.models.messages.content.rcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RcsContentData.Document; "url" is required and may not be JSON null.
 */
class RcsContentData_DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<RcsContentData.Document>() {
    /**
     * url maps to index 0; every other name comes back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RcsContentData.Document").append(')') }

    override fun fromJson(reader: JsonReader): RcsContentData.Document {
        var url_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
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
        // For {} the loop never runs, url_ stays null and missingProperty is thrown.
        return RcsContentData.Document(
            url = url_ ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RcsContentData.Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
