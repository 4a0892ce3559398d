/*
 * Root data of an agent subscription payload. The agent is nullable, so callers must handle
 * payloads without one.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Subscription

data class AgentSubscriptionData(
  val agent: Agent2?,
) : Subscription.Data {
  override fun toString(): String = "Data(agent=$agent)"
}
