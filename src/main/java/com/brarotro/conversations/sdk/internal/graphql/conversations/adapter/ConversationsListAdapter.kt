/*
 * Converts the top-level object with a conversations array into DraftsQueryData, reading and
 * writing each element through DraftsListAdapter. The elements use obj() without buffering, since
 * DraftsListAdapter only reads forward. The buffering that rewinding needs is added one level
 * lower, around each draft.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationViewWithDrafts
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftsQueryData

public object ConversationsListAdapter : Adapter<DraftsQueryData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftsQueryData {
    // Null until the conversations field is read. An absent field makes the !! below throw a
    // NullPointerException, while an empty array gives an empty list.
    var conversations: List<ConversationViewWithDrafts>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> conversations = DraftsListAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return DraftsQueryData(
      conversations = conversations!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DraftsQueryData
  ) {
    writer.name("conversations")
    // Writes the list as a JSON array, with obj() opening and closing each element object.
    DraftsListAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.conversations)
  }

  public val RESPONSE_NAMES: List<String> = listOf("conversations")
}
