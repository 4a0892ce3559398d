/*
 * Maps any JSON object to a new UnknownCallsOutboundContent and takes nothing from the input.
 * Every value is serialized as an empty object.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class UnknownCallsOutboundContentJsonAdapter(moshi: Moshi) : JsonAdapter<UnknownCallsOutboundContent>() {
    val options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): UnknownCallsOutboundContent {
        reader.beginObject()
        while (reader.hasNext()) {
            // No known fields, so every name is skipped along with its value
            if (reader.selectName(options) == -1) {
                // An unmatched name stays in the reader, so it is consumed here before its value.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return UnknownCallsOutboundContent()
    }

    override fun toJson(writer: JsonWriter, value_: UnknownCallsOutboundContent?) {
        // A null value throws NullPointerException instead of producing JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(UnknownCallsOutboundContent)"
}
