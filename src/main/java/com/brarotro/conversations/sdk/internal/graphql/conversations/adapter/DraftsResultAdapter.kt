/*
 * Turns an object with a drafts array into ConversationWithDrafts, decoding each element with
 * DraftItemAdapter and writing the list back the same way. obj(true) buffers every element object
 * so DraftItemAdapter can rewind it. ConversationsPageAdapter uses this adapter for each entry of
 * its conversations array.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationWithDrafts
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftQueryDraft

public object DraftsResultAdapter : Adapter<ConversationWithDrafts> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationWithDrafts {
    var drafts: List<DraftQueryDraft>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An empty array gives an empty list; drafts is left null only when the drafts field is
        // absent.
        0 -> drafts = DraftItemAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // That null case ends in a NullPointerException from drafts!!.
    return ConversationWithDrafts(
      drafts = drafts!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationWithDrafts
  ) {
    // The field name must match RESPONSE_NAMES so that the encoded output decodes through
    // fromJson.
    writer.name("drafts")
    DraftItemAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.drafts)
  }

  public val RESPONSE_NAMES: List<String> = listOf("drafts")
}
