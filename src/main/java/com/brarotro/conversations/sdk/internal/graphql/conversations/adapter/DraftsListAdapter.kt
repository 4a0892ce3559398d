/*
 * Maps an object with a drafts array to ConversationViewWithDrafts, one DraftEntry per element via
 * ConversationDraftAdapter. Each element is wrapped with obj(true) so the element object is
 * buffered. ConversationDraftAdapter needs that because it rewinds after reading __typename.
 * ConversationsListAdapter uses this adapter for every element of its conversations array.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationViewWithDrafts
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftEntry

public object DraftsListAdapter : Adapter<ConversationViewWithDrafts> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationViewWithDrafts {
    var drafts: List<DraftEntry>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> drafts = ConversationDraftAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // drafts!! throws a NullPointerException when the object has no drafts field; an empty array
    // is accepted.
    return ConversationViewWithDrafts(
      drafts = drafts!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationViewWithDrafts
  ) {
    writer.name("drafts")
    ConversationDraftAdapter.obj(true).list().toJson(writer,
        customScalarAdapters, value.drafts)
  }

  public val RESPONSE_NAMES: List<String> = listOf("drafts")
}
