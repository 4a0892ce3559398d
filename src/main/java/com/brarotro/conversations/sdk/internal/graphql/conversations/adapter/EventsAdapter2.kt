package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationChangeLogEvent
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEventsData

// @generated
/**
 * A response adapter for the conversation events selection set
 */
public object EventsAdapter2 : Adapter<ConversationEventsData> {
  public val RESPONSE_NAMES: List<String> = listOf(
      "events"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationEventsData {
    var events: List<ConversationChangeLogEvent>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> events =
            Adapters._list_2(Adapters._obj(TypenamedMessageAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ConversationEventsData(
      events = events!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ConversationEventsData) {
    writer.name("events")
    Adapters._list_2(Adapters._obj(TypenamedMessageAdapter, true)).toJson(writer, customScalarAdapters, value.events)
  }
}
