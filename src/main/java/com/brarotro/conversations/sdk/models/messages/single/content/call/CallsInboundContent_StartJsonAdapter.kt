/*
 * Converts CallsInboundContent.Start to and from JSON. Because the class has no properties,
 * reading accepts any JSON object and throws away all of its members.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.call

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for the property-less [CallsInboundContent.Start]; it is written as `{}`.
 */
class CallsInboundContent_StartJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CallsInboundContent.Start>() {

    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): CallsInboundContent.Start {
        // beginObject rejects anything that is not an object, such as null or an array, so those
        // inputs throw instead of yielding a Start.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                    // Unreachable: JsonReader.Options.of() has no names, so
                    // selectName() can only return -1 here.
                }
            }
        }
        reader.endObject()
        // A new instance is returned on each read; its content type comes from the class, not from
        // the JSON.
        return CallsInboundContent.Start()
    }

    override fun toJson(writer: JsonWriter, value: CallsInboundContent.Start?) {
        // Writing a null Start throws instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CallsInboundContent.Start)"
}
