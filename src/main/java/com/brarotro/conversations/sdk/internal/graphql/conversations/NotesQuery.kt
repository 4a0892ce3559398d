package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationsContainerAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.NotesFilteredSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.NoteViewBoolExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter.EventFilterAdapter

/**
 * Fetches one page of notes for a single conversation, newest update first. Paging is driven by
 * limit and offset, with filter narrowing the rows.
 */
class NotesQuery(
  val conversationId: String,
  val limit: Int,
  val offset: Int,
  val filter: NoteViewBoolExp,
) : Query<Query.Data> {
  override fun document(): String {
    // The outer view is capped at limit: 1, so at most one conversation comes back. Notes are
    // ordered by updated_at with nulls last, so notes never updated fall to the end of each page.
    // For example, limit 20 with offset 40 returns the third page of 20.
    return "query NotesQuery(${'$'}conversationId: String!, ${'$'}limit: Int!, ${'$'}offset: Int!, ${'$'}filter: ccaas_conversation_note_view_bool_exp!) { conversations: ccaas_conversation_conversation_view(where: { id: { _eq: ${'$'}conversationId }  } , limit: 1) { notes: notes(limit: ${'$'}limit, offset: ${'$'}offset, order_by: { updated_at: desc_nulls_last } , where: ${'$'}filter) { __typename ...NoteFragment } } }  fragment NoteFragment on ccaas_conversation_note_view { id conversationId: conversation_id agentId: agent_id content createdAt: created_at updatedAt: updated_at }"
  }

  override fun name(): String = "NotesQuery"

  override fun id(): String = "31898bf571095a54c8e9d10a712e60174f91ee9a3ff7a8f3ed8ce05832852ce0"

  /**
   * Unchecked cast. The adapter must yield Query.Data for the notes result.
   */
  override fun adapter(): Adapter<Query.Data> = ConversationsContainerAdapter.obj() as Adapter<Query.Data>

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = QueryRootType.type
    ).selections(NotesFilteredSelections.selections).build()
  }

  /**
   * Write order follows the document's variable list, and all four are non-null there. Limit and
   * offset go out as given.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("conversationId")
    StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, limit)
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, offset)
    writer.name("filter")
    // The filter is serialised with EventFilterAdapter even though its type is NoteViewBoolExp.
    // That adapter must accept this type, or writing the variables fails.
    EventFilterAdapter.obj().toJson(writer, customScalarAdapters, filter)
  }

  override fun toString(): String {
    return "NotesQuery(conversationId=" + conversationId + ", limit=" + limit + ", offset=" + offset + ", filter=" + filter + ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotesQuery) return false
    if (conversationId != other.conversationId) return false
    if (limit != other.limit) return false
    if (offset != other.offset) return false
    if (filter != other.filter) return false
    return true
  }

  /**
   * Combines the fields with the usual 31 multiplier, so two equal queries always produce the same
   * hash.
   */
  override fun hashCode(): Int {
    var result = conversationId.hashCode()
    result = 31 * result + limit
    result = 31 * result + offset
    result = 31 * result + filter.hashCode()
    return result
  }
}
