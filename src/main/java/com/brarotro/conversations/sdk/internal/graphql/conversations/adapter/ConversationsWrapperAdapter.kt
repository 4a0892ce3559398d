/*
 * Reads and writes DraftsSubscriptionData from an object with a conversations array, each element
 * handled by DraftsWrapperAdapter. The elements are wrapped with obj(false), unbuffered, since
 * DraftsWrapperAdapter only reads its drafts field forward. Buffering is applied inside it for the
 * draft elements. A missing conversations field ends in a NullPointerException.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationDraftsResult
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftsSubscriptionData

public object ConversationsWrapperAdapter : Adapter<DraftsSubscriptionData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftsSubscriptionData {
    // Holds the decoded array; it stays null only if the loop ends without matching index 0.
    var conversations: List<ConversationDraftsResult>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> conversations = DraftsWrapperAdapter.obj(false).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return DraftsSubscriptionData(
      conversations = conversations!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DraftsSubscriptionData
  ) {
    writer.name("conversations")
    // Writes the conversations name, then an array in which obj(false) opens and closes each
    // element object.
    DraftsWrapperAdapter.obj(false).list().toJson(writer, customScalarAdapters,
        value.conversations)
  }

  public val RESPONSE_NAMES: List<String> = listOf("conversations")
}
