/*
 * Holds one filter node for note queries with 12 Apollo Optional fields. Only and and createdAt
 * come from constructor parameters, which default to Absent; the other ten are fixed at Absent.
 * equals, hashCode and toString each cover all 12 fields in declared order.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type

import com.apollographql.apollo3.api.Optional

/**
 * Filter expression for the GraphQL input type
 * Ccaas_conversation_note_view_bool_exp.
 */
class NoteViewBoolExp(
  and: Optional<List<NoteViewBoolExp>?> =
      Optional.Absent,
  createdAt: Optional<TimestampComparisonExp?> =
      Optional.Absent
) {
  /**
   * Recursive list of note nodes. Equality compares list elements in order, so the same filters in
   * a different order make unequal nodes.
   */
  val and: Optional<List<NoteViewBoolExp>?> = and

  val not: Optional<NoteViewBoolExp?> =
      Optional.Absent

  val or: Optional<List<NoteViewBoolExp>?> = Optional.Absent

  val agent: Optional<Any?> =
      Optional.Absent

  val agentId: Optional<StringComparisonExp?> =
      Optional.Absent

  val content: Optional<StringComparisonExp?> =
      Optional.Absent

  val conversation: Optional<ConversationViewBoolExp?>
  =
      Optional.Absent

  val conversationId: Optional<StringComparisonExp?> =
      Optional.Absent

  val createdAt: Optional<TimestampComparisonExp?> =
      createdAt

  val id: Optional<StringComparisonExp?> = Optional.Absent

  /**
   * An integer comparison rather than a string one, but like every field without a constructor
   * parameter it remains Absent.
   */
  val type: Optional<IntComparisonExp?> =
      Optional.Absent

  val updatedAt: Optional<TimestampComparisonExp?> =
      Optional.Absent

  /**
   * Same 31-multiplier fold as the sibling types, over the same 12 fields that equals compares.
   */
  override fun hashCode(): Int {
    var result = and.hashCode()
    result = 31 * result + not.hashCode()
    result = 31 * result + or.hashCode()
    result = 31 * result + agent.hashCode()
    result = 31 * result + agentId.hashCode()
    result = 31 * result + content.hashCode()
    result = 31 * result + conversation.hashCode()
    result = 31 * result + conversationId.hashCode()
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + updatedAt.hashCode()
    return result
  }

  override fun toString(): String {
    return "Ccaas_conversation_note_view_bool_exp(_and=${and}, _not=${not}, _or=$or," +
        " agent=$agent, agent_id=$agentId, content=$content, conversation=$conversation," +
        " conversation_id=$conversationId, created_at=$createdAt, id=$id, type=$type," +
        " updated_at=$updatedAt)"
  }

  /**
   * Example: NoteViewBoolExp() and NoteViewBoolExp(and = Optional.Present(emptyList())) differ at
   * the and check, because an empty Present list is not Absent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NoteViewBoolExp) {
      return false
    }
    if (and != other.and) {
      return false
    }
    if (not != other.not) {
      return false
    }
    if (or != other.or) {
      return false
    }
    if (agent != other.agent) {
      return false
    }
    if (agentId != other.agentId) {
      return false
    }
    if (content != other.content) {
      return false
    }
    if (conversation != other.conversation) {
      return false
    }
    if (conversationId != other.conversationId) {
      return false
    }
    if (createdAt != other.createdAt) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (type != other.type) {
      return false
    }
    if (updatedAt != other.updatedAt) {
      return false
    }
    return true
  }
}
