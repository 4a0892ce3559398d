package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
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
            TypenamedMessageAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ConversationEventsData(
      events = events!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ConversationEventsData) {
    writer.name("events")
    TypenamedMessageAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.events)
  }
}
