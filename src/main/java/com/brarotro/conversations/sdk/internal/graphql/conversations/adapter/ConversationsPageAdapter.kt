/*
 * Maps a response object with a conversations array to DraftQueryData, decoding each element with
 * DraftsResultAdapter. obj() without buffering fits because DraftsResultAdapter never rewinds.
 * DraftsResultAdapter in turn wraps DraftItemAdapter with obj(true), where the rewind happens.
 * toJson writes the conversations field back as an array.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationWithDrafts
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftQueryData

public object ConversationsPageAdapter : Adapter<DraftQueryData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftQueryData {
    var conversations: List<ConversationWithDrafts>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() expects a JSON array here; an empty array yields an empty list and keeps the !!
        // below from throwing.
        0 -> conversations = DraftsResultAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Fails with a NullPointerException if the conversations field never appeared in the object.
    return DraftQueryData(
      conversations = conversations!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DraftQueryData
  ) {
    writer.name("conversations")
    DraftsResultAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.conversations)
  }

  public val RESPONSE_NAMES: List<String> = listOf("conversations")
}
