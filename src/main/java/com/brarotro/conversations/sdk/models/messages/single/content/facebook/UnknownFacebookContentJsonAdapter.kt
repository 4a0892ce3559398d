/*
 * Reads any JSON object into a new, empty UnknownFacebookContent and writes every such value as an
 * empty object {}. The object's contents are consumed but never kept.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UnknownFacebookContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnknownFacebookContent>() {
    /**
     * With no names listed, selectName returns -1 for every property, so each one takes the skip
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(UnknownFacebookContent)"

    override fun fromJson(reader: JsonReader): UnknownFacebookContent {
        reader.beginObject()
        // Every name and value is skipped so the reader reaches the closing brace that endObject
        // expects.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnknownFacebookContent()
    }

    override fun toJson(writer: JsonWriter, value_: UnknownFacebookContent?) {
        // Null values throw here; wrap with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // There are no fields to write, so the output is always an empty object.
        writer.beginObject()
        writer.endObject()
    }
}
