package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationQueryData
import com.brarotro.conversations.sdk.internal.graphql.conversations.QueryConversation

// @generated
/**
 * A response adapter for the conversation query data selection set
 */
public object ConversationAdapter3 : Adapter<ConversationQueryData> {
  public val RESPONSE_NAMES: List<String> = listOf(
      "conversation"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationQueryData {
    var conversation: QueryConversation? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> conversation =
            TypenamedConversationAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ConversationQueryData(
      conversation = conversation
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ConversationQueryData) {
    writer.name("conversation")
    TypenamedConversationAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.conversation)
  }
}
