package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationChangeLogEvent
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationEventFragmentAdapter

// @generated
/**
 * A response adapter for a conversation change log event selection set
 */
public object TypenamedMessageAdapter : Adapter<ConversationChangeLogEvent> {
  public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationChangeLogEvent {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val conversationChangeLogFragment = ConversationEventFragmentAdapter.fromJson(reader,customScalarAdapters)
    return ConversationChangeLogEvent(
        __typename = __typename!!,
        conversationChangeLogFragment = conversationChangeLogFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: ConversationChangeLogEvent) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ConversationEventFragmentAdapter.toJson(writer, customScalarAdapters, value.conversationChangeLogFragment)
  }
}
