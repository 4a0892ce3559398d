/*
 * Maps UnknownLiveChatOutboundContent to and from JSON. Reading consumes whatever object is
 * present and always returns a new, empty instance, and writing emits {}.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.livechat

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnknownLiveChatOutboundContentJsonAdapter(moshi: Moshi) : JsonAdapter<UnknownLiveChatOutboundContent>() {
    /**
     * With no names in the table, selectName returns -1 for every member.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String {
        return "GeneratedJsonAdapter(UnknownLiveChatOutboundContent)"
    }

    override fun fromJson(reader: JsonReader): UnknownLiveChatOutboundContent {
        // The input must still be a JSON object; the members inside it do not matter.
        reader.beginObject()
        // The type has no properties: every name is skipped
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The result carries no data from the input, so reading and then writing any object gives
        // {}.
        return UnknownLiveChatOutboundContent()
    }
    override fun toJson(writer: JsonWriter, value: UnknownLiveChatOutboundContent?) {
        // Null throws here rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
