/*
 * Reads any JSON object into a new UnknownViberContent, ignoring every member, and writes an
 * instance as an empty JSON object.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.viber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnknownViberContentJsonAdapter(
    @Suppress("UNUSED_PARAMETER", "unused") moshi: Moshi,
) : JsonAdapter<UnknownViberContent>() {
    /**
     * Empty options make selectName return -1 for each key, so every name and value is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(UnknownViberContent)"

    override fun fromJson(reader: JsonReader): UnknownViberContent {
        // beginObject and endObject still require an object, so a JSON array or primitive makes
        // reading fail.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnknownViberContent()
    }

    override fun toJson(writer: JsonWriter, value_: UnknownViberContent?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
