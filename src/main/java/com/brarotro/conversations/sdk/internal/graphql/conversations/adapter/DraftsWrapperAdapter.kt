/*
 * Reads and writes ConversationDraftsResult from an object whose drafts field holds an array. Each
 * element passes through ConversationEdgeAdapter wrapped with obj(true). The local edges collects
 * that array during the name scan and becomes the drafts value of the result.
 * ConversationsWrapperAdapter applies this adapter, unbuffered, to each element of its
 * conversations array.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationDraftsResult
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailDraft

public object DraftsWrapperAdapter : Adapter<ConversationDraftsResult> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationDraftsResult {
    var edges: List<EmailDraft>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each element object before ConversationEdgeAdapter reads it, and
        // list() expects a JSON array.
        0 -> edges = ConversationEdgeAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing drafts field makes the !! throw. 
    return ConversationDraftsResult(
      drafts = edges!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConversationDraftsResult
  ) {
    // The name written here is the one RESPONSE_NAMES matches in fromJson, so this adapter can
    // read its own output.
    writer.name("drafts")
    ConversationEdgeAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.drafts)
  }

  /**
   * Index 0 here is the branch that fills edges.
   */
  public val RESPONSE_NAMES: List<String> = listOf("drafts")
}
