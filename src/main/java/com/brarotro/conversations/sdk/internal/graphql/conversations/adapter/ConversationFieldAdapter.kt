/*
 * Maps an object holding a single nullable conversation field to ConversationChangeLogsData.
 * Reading and writing both go through ConversationNodeAdapter wrapped as obj(true).nullable(). The
 * buffering lets the node adapter rewind over the conversation object. nullable lets a JSON null
 * pass through as a null conversation instead of being read as an object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationChangeLogsData
import com.brarotro.conversations.sdk.internal.graphql.conversations.SubscriptionConversation

public object ConversationFieldAdapter : Adapter<ConversationChangeLogsData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationChangeLogsData {
    // Stays null both when the field is absent and when it is JSON null; unlike the list adapters,
    // no !! rejects that.
    var conversation: SubscriptionConversation? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> conversation =
            ConversationNodeAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ConversationChangeLogsData(
      conversation = conversation
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationChangeLogsData
  ) {
    writer.name("conversation")
    // Uses the same wrapper chain as fromJson, so a null conversation is written as JSON null.
    ConversationNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.conversation)
  }

  public val RESPONSE_NAMES: List<String> = listOf("conversation")
}
