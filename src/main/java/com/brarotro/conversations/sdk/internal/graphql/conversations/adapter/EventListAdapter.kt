/*
 * Maps the active-conversations events data, an "events" array, to ActiveConversationsEventsData.
 * Each event object is read and written by ConversationAdapter2. Reading and writing use the same
 * obj(true).list() chain, so any change to how an event is wrapped must be made in both places.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ActiveConversationEvent2
import com.brarotro.conversations.sdk.internal.graphql.conversations.ActiveConversationsEventsData

object EventListAdapter : Adapter<ActiveConversationsEventsData> {
    val RESPONSE_NAMES = listOf("events")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveConversationsEventsData {
        var events: List<ActiveConversationEvent2>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each event object before ConversationAdapter2 reads it, so
                // that adapter can rewind within it.
                0 -> events = ConversationAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No "events" key leaves the list null, and !! throws NullPointerException.
        return ActiveConversationsEventsData(events = events!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveConversationsEventsData) {
        writer.name("events")
        ConversationAdapter2.obj(true).list()
            .toJson(writer, customScalarAdapters, value.events)
    }
}
