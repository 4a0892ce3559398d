/*
 * Holds a filter for conversation queues as fourteen optional GraphQL input fields. Only
 * queueAgents can be set, through the constructor, and every other field stays Optional.Absent.
 * equals, hashCode and toString all read the same fourteen fields, so two instances differ in
 * practice only through queueAgents.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional separates a field that was never set (Absent) from one set to null (Present(null)), and
 * the constructor argument keeps whichever of the two the caller passed.
 */
class ConversationQueueBoolExp(
  queueAgents: Optional<QueueAgentsBoolExp?>,
) {
  /**
   * and, not and or would hold nested filters of this same type, but they are fixed to Absent
   * here, so an instance never nests another.
   */
  val and: Optional<List<ConversationQueueBoolExp>?> = Optional.Absent

  val not: Optional<ConversationQueueBoolExp?> = Optional.Absent

  val or: Optional<List<ConversationQueueBoolExp>?> = Optional.Absent

  val conversations: Optional<Any?> = Optional.Absent

  val createdAt: Optional<TimestampComparisonExp?> = Optional.Absent

  val deletedAt: Optional<TimestampComparisonExp?> = Optional.Absent

  val id: Optional<StringComparisonExp?> = Optional.Absent

  val isAutoAssignmentEnabled: Optional<Any?> = Optional.Absent

  val isStickyAutoAssignmentEnabled: Optional<Any?> = Optional.Absent

  val name: Optional<StringComparisonExp?> = Optional.Absent

  val queueAgents: Optional<QueueAgentsBoolExp?> = queueAgents

  val stickyAgentTimeoutDays: Optional<Any?> = Optional.Absent

  val updatedAt: Optional<TimestampComparisonExp?> = Optional.Absent

  val workingHoursId: Optional<StringComparisonExp?> = Optional.Absent

  /**
   * Checks identity and type first, then compares field by field. Since thirteen fields are the
   * same Absent object on every instance, two filters built from equal queueAgents are equal; for
   * example, both built from Optional.Absent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationQueueBoolExp) return false

    if (and != other.and) return false
    if (not != other.not) return false
    if (or != other.or) return false
    if (conversations != other.conversations) return false
    if (createdAt != other.createdAt) return false
    if (deletedAt != other.deletedAt) return false
    if (id != other.id) return false
    if (isAutoAssignmentEnabled != other.isAutoAssignmentEnabled) return false
    if (isStickyAutoAssignmentEnabled != other.isStickyAutoAssignmentEnabled) return false
    if (name != other.name) return false
    if (queueAgents != other.queueAgents) return false
    if (stickyAgentTimeoutDays != other.stickyAgentTimeoutDays) return false
    if (updatedAt != other.updatedAt) return false
    if (workingHoursId != other.workingHoursId) return false

    return true
  }

  /**
   * Folds the fields in the same order as equals with the usual 31 multiplier, and Int overflow
   * simply wraps. Equal objects therefore give equal hashes, as HashMap and HashSet need.
   */
  override fun hashCode(): Int {
    var result = and.hashCode()
    result = 31 * result + not.hashCode()
    result = 31 * result + or.hashCode()
    result = 31 * result + conversations.hashCode()
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + deletedAt.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + isAutoAssignmentEnabled.hashCode()
    result = 31 * result + isStickyAutoAssignmentEnabled.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + queueAgents.hashCode()
    result = 31 * result + stickyAgentTimeoutDays.hashCode()
    result = 31 * result + updatedAt.hashCode()
    result = 31 * result + workingHoursId.hashCode()
    return result
  }

  /**
   * Prints each field under its snake_case name, with and, not and or shown as _and, _not and _or,
   * and each Optional in its own toString form.
   */
  override fun toString(): String = "Ccaas_conversation_queue_bool_exp(_and=$and, _not=$not, _or=$or, conversations=$conversations, created_at=$createdAt, deleted_at=$deletedAt, id=$id, is_auto_assignment_enabled=$isAutoAssignmentEnabled, is_sticky_auto_assignment_enabled=$isStickyAutoAssignmentEnabled, name=$name, queue_agents=$queueAgents, sticky_agent_timeout_days=$stickyAgentTimeoutDays, updated_at=$updatedAt, working_hours_id=$workingHoursId)"
}
