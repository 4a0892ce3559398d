/*
 * Holds one filter node for queue-agent queries whose only settable field is agentId, a required
 * constructor argument with no default. The other six fields are always Absent. equals, hashCode
 * and toString cover all seven fields in declared order.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type

import com.apollographql.apollo3.api.Optional

/**
 * Filter expression for the GraphQL input type
 * Ccaas_conversation_queue_agents_bool_exp.
 */
class QueueAgentsBoolExp(agentId: Optional<StringComparisonExp?>) {
  val and: Optional<List<QueueAgentsBoolExp>?> =
      Optional.Absent

  val not: Optional<QueueAgentsBoolExp?> =
      Optional.Absent

  val or: Optional<List<QueueAgentsBoolExp>?> =
      Optional.Absent

  val agent: Optional<Any?> =
      Optional.Absent

  /**
   * Must be passed explicitly. Passing Optional.Absent yields a node with every field Absent,
   * equal to any other such node.
   */
  val agentId: Optional<StringComparisonExp?> = agentId

  val queue: Optional<ConversationQueueBoolExp?> = Optional.Absent

  val queueId: Optional<StringComparisonExp?> = Optional.Absent

  override fun hashCode(): Int {
    var result = and.hashCode()
    result = 31 * result + not.hashCode()
    result = 31 * result + or.hashCode()
    result = 31 * result + agent.hashCode()
    result = 31 * result + agentId.hashCode()
    result = 31 * result + queue.hashCode()
    result = 31 * result + queueId.hashCode()
    return result
  }

  override fun toString(): String {
    return "Ccaas_conversation_queue_agents_bool_exp(_and=${and}, _not=${not}, _or=$or," +
        " agent=$agent, agent_id=$agentId, queue=$queue, queue_id=$queueId)"
  }

  /**
   * Two nodes are equal exactly when their agentId values are equal, since every other field is
   * Absent in both.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is QueueAgentsBoolExp) {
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
    if (queue != other.queue) {
      return false
    }
    if (queueId != other.queueId) {
      return false
    }
    return true
  }
}
