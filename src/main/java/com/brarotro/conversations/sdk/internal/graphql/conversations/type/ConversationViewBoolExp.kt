/*
 * Holds one filter node for conversation queries as immutable Apollo Optional fields, each either
 * Absent or Present with a comparison or nested filter. Only seven fields can be set, through
 * constructor parameters that all default to Absent. Every other field is fixed at Absent in each
 * instance. Nodes nest through the and and or lists. equals, hashCode and toString all walk the
 * same 31 fields in declared order, so two nodes match only when each field matches, recursing
 * into nested nodes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type

import com.apollographql.apollo3.api.Optional

/**
 * Filter expression for the GraphQL input type
 * Ccaas_conversation_conversation_view_bool_exp.
 */
class ConversationViewBoolExp(
  and: Optional<List<ConversationViewBoolExp>?> =
      Optional.Absent,
  or: Optional<List<ConversationViewBoolExp>?> =
      Optional.Absent,
  conversationChannel: Optional<IntComparisonExp?>
  = Optional.Absent,
  customerId: Optional<StringComparisonExp?> =
      Optional.Absent,
  id: Optional<StringComparisonExp?> = Optional.Absent,
  queue: Optional<ConversationQueueBoolExp?> =
      Optional.Absent,
  queueId: Optional<StringComparisonExp?> =
      Optional.Absent
) {
  /**
   * Each list element is itself a full filter node, so a tree of any depth can be built here.
   * Absent and Present(null) are distinct values: Apollo leaves an Absent field out of the request
   * but sends an explicit null for Present(null).
   */
  val and: Optional<List<ConversationViewBoolExp>?> = and

  /**
   * No constructor parameter feeds this field, so it is Absent on every instance and negation
   * cannot be expressed through this class.
   */
  val not: Optional<ConversationViewBoolExp?> =
      Optional.Absent

  val or: Optional<List<ConversationViewBoolExp>?> = or

  /**
   * Typed as Optional<Any?> rather than a specific filter type, so any value could sit here. Like
   * the other fields without a constructor parameter, it is always Absent.
   */
  val agent: Optional<Any?> =
      Optional.Absent

  val agentId: Optional<StringComparisonExp?> =
      Optional.Absent

  val authorAgentId: Optional<StringComparisonExp?> =
      Optional.Absent

  val conversationChangeLogs: Optional<CcaasConversationChangeLogViewBoolExp?>
  =
      Optional.Absent

  val conversationChannel: Optional<IntComparisonExp?>
  = conversationChannel

  val createdAt: Optional<TimestampComparisonExp?> =
      Optional.Absent

  val customer: Optional<Any?> =
      Optional.Absent

  val customerId: Optional<StringComparisonExp?> =
      customerId

  /**
   * DraftViewBoolExp and NoteViewBoolExp point back to this type through their conversation
   * fields, but both directions stay Absent, so these fields never link nodes into a cycle.
   */
  val drafts: Optional<DraftViewBoolExp?> =
      Optional.Absent

  val firstAgentResponseAt: Optional<TimestampComparisonExp?>
      = Optional.Absent

  val formId: Optional<StringComparisonExp?> = Optional.Absent

  val id: Optional<StringComparisonExp?> = id

  val isInternal: Optional<Any?> =
      Optional.Absent

  val isMultichannel: Optional<Any?> = Optional.Absent

  val messages: Optional<Any?> =
      Optional.Absent

  val notes: Optional<NoteViewBoolExp?> =
      Optional.Absent

  val origin: Optional<IntComparisonExp?>
      = Optional.Absent

  val pendingSince: Optional<TimestampComparisonExp?> =
      Optional.Absent

  val priority: Optional<IntComparisonExp?> = Optional.Absent

  /**
   * Apart from this class's own and/or lists, this is the only nested filter type a caller can set
   * through the constructor.
   */
  val queue: Optional<ConversationQueueBoolExp?> = queue

  val queueId: Optional<StringComparisonExp?> = queueId

  val shortId: Optional<StringComparisonExp?> = Optional.Absent

  val sla: Optional<Any?> =
      Optional.Absent

  val status: Optional<IntComparisonExp?> = Optional.Absent

  val summary: Optional<StringComparisonExp?> =
      Optional.Absent

  val topic: Optional<StringComparisonExp?> =
      Optional.Absent

  val unreadCount: Optional<Any?> =
      Optional.Absent

  val updatedAt: Optional<TimestampComparisonExp?> =
      Optional.Absent

  /**
   * Folds each field's hash in declared order with the multiplier 31, over the same fields that
   * equals compares, so equal nodes hash equally. Int multiplication wraps on overflow without
   * error. Nested and/or lists hash their elements recursively through List.hashCode.
   */
  override fun hashCode(): Int {
    var result = and.hashCode()
    result = 31 * result + not.hashCode()
    result = 31 * result + or.hashCode()
    result = 31 * result + agent.hashCode()
    result = 31 * result + agentId.hashCode()
    result = 31 * result + authorAgentId.hashCode()
    result = 31 * result + conversationChangeLogs.hashCode()
    result = 31 * result + conversationChannel.hashCode()
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + customer.hashCode()
    result = 31 * result + customerId.hashCode()
    result = 31 * result + drafts.hashCode()
    result = 31 * result + firstAgentResponseAt.hashCode()
    result = 31 * result + formId.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + isInternal.hashCode()
    result = 31 * result + isMultichannel.hashCode()
    result = 31 * result + messages.hashCode()
    result = 31 * result + notes.hashCode()
    result = 31 * result + origin.hashCode()
    result = 31 * result + pendingSince.hashCode()
    result = 31 * result + priority.hashCode()
    result = 31 * result + queue.hashCode()
    result = 31 * result + queueId.hashCode()
    result = 31 * result + shortId.hashCode()
    result = 31 * result + sla.hashCode()
    result = 31 * result + status.hashCode()
    result = 31 * result + summary.hashCode()
    result = 31 * result + topic.hashCode()
    result = 31 * result + unreadCount.hashCode()
    result = 31 * result + updatedAt.hashCode()
    return result
  }

  /**
   * Prints GraphQL field names in snake_case, with underscore-prefixed _and, _not and _or. Every
   * field is listed, including Absent ones, so a node built with only id set still yields all 31
   * entries.
   */
  override fun toString(): String {
    return "Ccaas_conversation_conversation_view_bool_exp(_and=${and}, _not=${not}, _or=$or," +
        " agent=$agent, agent_id=$agentId, author_agent_id=$authorAgentId," +
        " conversation_change_logs=$conversationChangeLogs," +
        " conversation_channel=$conversationChannel, created_at=$createdAt, customer=$customer," +
        " customer_id=$customerId, drafts=$drafts," +
        " first_agent_response_at=$firstAgentResponseAt, form_id=$formId, id=$id," +
        " is_internal=$isInternal, is_multichannel=$isMultichannel, messages=$messages," +
        " notes=$notes, origin=$origin, pending_since=$pendingSince, priority=$priority," +
        " queue=$queue, queue_id=$queueId, short_id=$shortId, sla=$sla, status=$status," +
        " summary=$summary, topic=$topic, unread_count=$unreadCount, updated_at=$updatedAt)"
  }

  /**
   * Compares fields in declared order and returns false at the first mismatch. Example:
   * ConversationViewBoolExp(id = Optional.Present(null)) is not equal to
   * ConversationViewBoolExp(), because Present(null) and Absent differ even though neither carries
   * a comparison.
   */
  override fun equals(other: Any?): Boolean {
    // The identity shortcut skips all 31 field comparisons, including recursion into nested lists.
    if (this === other) {
      return true
    }
    // Kotlin classes are final by default, so this check admits only ConversationViewBoolExp
    // instances and keeps equals symmetric; null also fails here.
    if (other !is ConversationViewBoolExp) {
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
    if (authorAgentId != other.authorAgentId) {
      return false
    }
    if (conversationChangeLogs != other.conversationChangeLogs) {
      return false
    }
    if (conversationChannel != other.conversationChannel) {
      return false
    }
    if (createdAt != other.createdAt) {
      return false
    }
    if (customer != other.customer) {
      return false
    }
    if (customerId != other.customerId) {
      return false
    }
    if (drafts != other.drafts) {
      return false
    }
    if (firstAgentResponseAt != other.firstAgentResponseAt) {
      return false
    }
    if (formId != other.formId) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (isInternal != other.isInternal) {
      return false
    }
    if (isMultichannel != other.isMultichannel) {
      return false
    }
    if (messages != other.messages) {
      return false
    }
    if (notes != other.notes) {
      return false
    }
    if (origin != other.origin) {
      return false
    }
    if (pendingSince != other.pendingSince) {
      return false
    }
    if (priority != other.priority) {
      return false
    }
    if (queue != other.queue) {
      return false
    }
    if (queueId != other.queueId) {
      return false
    }
    if (shortId != other.shortId) {
      return false
    }
    if (sla != other.sla) {
      return false
    }
    if (status != other.status) {
      return false
    }
    if (summary != other.summary) {
      return false
    }
    if (topic != other.topic) {
      return false
    }
    if (unreadCount != other.unreadCount) {
      return false
    }
    if (updatedAt != other.updatedAt) {
      return false
    }
    return true
  }
}
