package com.brarotro.conversations.sdk.api.models.messages.single

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapter for the Unknown outbound variant, which has no fields.
 */
class SingleMessage_Outbound_UnknownJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SingleMessage.Outbound.Unknown>() {
    /**
     * No names are listed, so selectName returns -1 for every key and each value is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = "GeneratedJsonAdapter(SingleMessage.Outbound.Unknown)"

    override fun fromJson(reader: JsonReader): SingleMessage.Outbound.Unknown {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Always returns an empty Unknown whatever the object contained, so its content is lost.
        return SingleMessage.Outbound.Unknown(
        )
    }

    override fun toJson(writer: JsonWriter, value: SingleMessage.Outbound.Unknown?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes an empty JSON object.
        writer.beginObject()
        writer.endObject()
    }
}
