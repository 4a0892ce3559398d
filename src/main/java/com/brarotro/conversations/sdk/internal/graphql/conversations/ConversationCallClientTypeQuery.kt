/*
 * Defines a query that fetches the newest message of one conversation whose content type has a
 * fixed value, returning only its id and voice client type. The conversation id is the single
 * variable and the only input to equality and hashing. LastMessageAdapter parses the response
 * straight into ConversationCallClientTypeData, and the root selection tree comes from
 * ConversationSummarySelections.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.LastMessageAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.ConversationSummarySelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType

class ConversationCallClientTypeQuery(
  val conversationId: String,
) : Query<ConversationCallClientTypeData> {
  override fun document(): String {
    // Filters by conversation and a fixed content_type, sorts by created_at descending and takes
    // one row. So `lastMessage` holds at most one element, and it is empty when no message
    // matches.
    return "query ConversationCallClientType(${'$'}conversationId: String!) { lastMessage: ccaas_conversation_message(where: { conversation_id: { _eq: ${'$'}conversationId }  content_type: { _eq: 31 }  } , limit: 1, order_by: [{ created_at: desc } ]) { __typename id voice_client_type } }"
  }

  override fun name(): String = "ConversationCallClientType"

  override fun id(): String = "b73d22789aa91ebc05d4d19659e555223fbe38f2def53096756d1fe95558f8d9"

  /**
   * Needs no cast, because this adapter is already typed to the query's data class.
   */
  override fun adapter(): Adapter<ConversationCallClientTypeData> = LastMessageAdapter.obj()

  /**
   * Selection tree under the root `data` field, typed as the query root.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = QueryRootType.type
    ).selections(ConversationSummarySelections.selections).build()
  }

  /**
   * The written name must match `$conversationId` in the document text.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("conversationId")
    StringAdapter.toJson(writer, customScalarAdapters, conversationId)
  }

  override fun toString(): String {
    return "ConversationCallClientTypeQuery(conversationId=" + conversationId + ")"
  }

  /**
   * Equality and hashing both rest only on conversationId, so queries for the same conversation
   * are interchangeable as keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConversationCallClientTypeQuery) return false
    if (conversationId != other.conversationId) return false
    return true
  }

  override fun hashCode(): Int {
    return conversationId.hashCode()
  }
}
