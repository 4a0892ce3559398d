/*
 * Reads any JSON object into a fresh, empty UnknownCallsInboundContent and writes each value as an
 * empty object, so nothing from the input survives a round trip.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class UnknownCallsInboundContentJsonAdapter(moshi: Moshi) : JsonAdapter<UnknownCallsInboundContent>() {
    val options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): UnknownCallsInboundContent {
        reader.beginObject()
        while (reader.hasNext()) {
            // No known fields, so every name is skipped along with its value
            if (reader.selectName(options) == -1) {
                // selectName leaves a name it fails to match unread, so the name must be skipped
                // before its value can be.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return UnknownCallsInboundContent()
    }

    override fun toJson(writer: JsonWriter, value_: UnknownCallsInboundContent?) {
        // A null value throws NullPointerException here rather than being written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(UnknownCallsInboundContent)"
}
