package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEventsData
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsSubscriptionData

// @generated
/**
 * A response adapter for the 'ConversationsSubscriptionData' selection set
 */
public object ConversationsAdapter3 : Adapter<ConversationsSubscriptionData> {
  public val RESPONSE_NAMES: List<String> = listOf(
      "conversations"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationsSubscriptionData {
    var conversations: List<ConversationEventsData>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> conversations =
            com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.EventsAdapter2.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ConversationsSubscriptionData(
      conversations = conversations!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: ConversationsSubscriptionData) {
    writer.name("conversations")
    com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.EventsAdapter2.obj(false).list().toJson(writer, customScalarAdapters, value.conversations)
  }
}
