/*
 * Decodes and encodes ConversationsViewData, whose single conversations field is an array of
 * ConversationView. Each element goes through ConversationItemAdapter wrapped as obj(true). That
 * buffers the element object, because ConversationItemAdapter rewinds it to read __typename and
 * then the fragment fields. fromJson requires the field to be present.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationView
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsViewData

public object ConversationsResultAdapter : Adapter<ConversationsViewData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationsViewData {
    var conversations: List<ConversationView>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true flag is what gives ConversationItemAdapter a buffered object to rewind, so keep
        // it when changing this line.
        0 -> conversations = ConversationItemAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // conversations!! throws a NullPointerException when the response lacks the field.
    return ConversationsViewData(
      conversations = conversations!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationsViewData
  ) {
    writer.name("conversations")
    // Uses the same wrapper chain as fromJson, so the written output reads back through it.
    ConversationItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.conversations)
  }

  public val RESPONSE_NAMES: List<String> = listOf("conversations")
}
