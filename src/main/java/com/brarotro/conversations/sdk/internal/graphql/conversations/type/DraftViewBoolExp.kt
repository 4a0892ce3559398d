/*
 * Holds one filter node for draft queries, built from Apollo Optional fields. Only and, createdAt
 * and updatedAt can be set, each defaulting to Absent; the remaining twelve fields stay Absent in
 * every instance. Nesting works through the and list of further draft nodes. equals, hashCode and
 * toString cover all 15 fields in one fixed order.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type

import com.apollographql.apollo3.api.Optional

/**
 * Filter expression for the GraphQL input type
 * Ccaas_conversation_draft_view_bool_exp.
 */
class DraftViewBoolExp(
  and: Optional<List<DraftViewBoolExp>?> =
      Optional.Absent,
  createdAt: Optional<TimestampComparisonExp?> =
      Optional.Absent,
  updatedAt: Optional<TimestampComparisonExp?> =
      Optional.Absent,
) {
  /**
   * Tree of draft filters whose elements take part in equals and hashCode through List equality,
   * so element order matters. Pass Optional.Present with a list to send it; the default Absent
   * leaves it out of the request.
   */
  val and: Optional<List<DraftViewBoolExp>?> = and

  val not: Optional<DraftViewBoolExp?> =
      Optional.Absent

  /**
   * Unlike and, this list has no constructor parameter and is always Absent.
   */
  val or: Optional<List<DraftViewBoolExp>?> = Optional.Absent

  val agent: Optional<Any?> =
      Optional.Absent

  val agentAddress:
      Optional<StringComparisonExp?> =
      Optional.Absent

  val agentId: Optional<StringComparisonExp?> =
      Optional.Absent

  val content: Optional<StringComparisonExp?> =
      Optional.Absent

  /**
   * Fixed at Absent here, and ConversationViewBoolExp.drafts is fixed at Absent too, so neither
   * type points into the other.
   */
  val conversation: Optional<ConversationViewBoolExp?>
  =
      Optional.Absent

  val conversationId: Optional<StringComparisonExp?> =
      Optional.Absent

  /**
   * Together with updatedAt, these are the only scalar comparisons a caller can set. Passing both
   * makes equality depend on both TimestampComparisonExp values.
   */
  val createdAt: Optional<TimestampComparisonExp?> =
      createdAt

  val customerAddress:
      Optional<StringComparisonExp?>
  =
      Optional.Absent

  val id: Optional<StringComparisonExp?> = Optional.Absent

  val inReplyTo:
      Optional<StringComparisonExp?>
  =
      Optional.Absent

  val subject: Optional<StringComparisonExp?> =
      Optional.Absent

  val updatedAt: Optional<TimestampComparisonExp?> =
      updatedAt

  /**
   * Combines the 15 field hashes in the same order that equals checks them, keeping hashCode
   * consistent with equals.
   */
  override fun hashCode(): Int {
    var result = and.hashCode()
    result = 31 * result + not.hashCode()
    result = 31 * result + or.hashCode()
    result = 31 * result + agent.hashCode()
    result = 31 * result + agentAddress.hashCode()
    result = 31 * result + agentId.hashCode()
    result = 31 * result + content.hashCode()
    result = 31 * result + conversation.hashCode()
    result = 31 * result + conversationId.hashCode()
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + customerAddress.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + inReplyTo.hashCode()
    result = 31 * result + subject.hashCode()
    result = 31 * result + updatedAt.hashCode()
    return result
  }

  override fun toString(): String {
    return "Ccaas_conversation_draft_view_bool_exp(_and=${and}, _not=${not}, _or=$or," +
        " agent=$agent, agent_address=$agentAddress, agent_id=$agentId, content=$content," +
        " conversation=$conversation, conversation_id=$conversationId, created_at=$createdAt," +
        " customer_address=$customerAddress, id=$id, in_reply_to=$inReplyTo, subject=$subject," +
        " updated_at=$updatedAt)"
  }

  /**
   * Example: DraftViewBoolExp(createdAt = a) equals DraftViewBoolExp(createdAt = a, updatedAt =
   * Optional.Absent). Both leave updatedAt at its default and every other field at Absent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DraftViewBoolExp) {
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
    if (agentAddress != other.agentAddress) {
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
    if (customerAddress != other.customerAddress) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (inReplyTo != other.inReplyTo) {
      return false
    }
    if (subject != other.subject) {
      return false
    }
    if (updatedAt != other.updatedAt) {
      return false
    }
    return true
  }
}
