/*
 * Turns an object with one events array into ConversationEvents, delegating each element to
 * EventAdapter in both directions.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEvent2
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEvents

object EventsAdapter: Adapter<ConversationEvents> {

    val RESPONSE_NAMES = listOf("events")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationEvents {

        var events: List<ConversationEvent2>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) buffers each event object so EventAdapter's rewind can reread it for the
            // fragment fields.
            events = EventAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        }
        // Without an events key the !! throws; an empty array gives an empty list.
        return ConversationEvents(events!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationEvents) {
        val __events = value.events
        writer.name("events")
        // Only the key and the array are written; the surrounding braces come from the caller's
        // obj wrapper.
        EventAdapter.obj(true).list().toJson(writer, customScalarAdapters, __events)
    }
}
