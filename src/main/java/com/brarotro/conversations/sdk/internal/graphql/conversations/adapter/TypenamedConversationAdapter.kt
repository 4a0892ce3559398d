package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.QueryConversation
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationFragmentAdapter

// @generated
/**
 * A response adapter for the 'Conversation' selection set
 */
public object TypenamedConversationAdapter : Adapter<QueryConversation> {
  public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueryConversation {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val conversationFragment = ConversationFragmentAdapter.fromJson(reader,customScalarAdapters)
    return QueryConversation(
        __typename = __typename!!,
        conversationFragment = conversationFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: QueryConversation) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ConversationFragmentAdapter.toJson(writer, customScalarAdapters, value.conversationFragment)
  }
}
