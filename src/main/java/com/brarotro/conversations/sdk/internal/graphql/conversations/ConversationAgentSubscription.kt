/*
 * Declares a GraphQL subscription that watches one conversation agent, looked up by primary key,
 * and reports its status and profile fields. The agent id is the only input. It is sent as the
 * single variable, and it alone decides equality and hashing. The response is parsed by the agent
 * wrapper adapter, and the root field's selection tree comes from AgentSelections.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.AgentWrapperAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.AgentSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SubscriptionRootType

class ConversationAgentSubscription(val agentId: String) : Subscription<Subscription.Data> {
  /**
   * The query text keeps `$agentId` as a GraphQL variable; `${'$'}` is how a Kotlin string
   * template emits a literal dollar sign. The result is aliased `agent`, and its fields come from
   * the inline fragment.
   */
  override fun document(): String = "subscription ConversationAgentSubscription(${'$'}agentId: String!) { agent: ccaas_conversation_agent_by_pk(id: ${'$'}agentId) { __typename ...ConversationAgentFragment } }  fragment ConversationAgentFragment on ccaas_conversation_agent { __typename id enabled display_name effective_status status user_id role }"

  override fun name(): String = "ConversationAgentSubscription"

  /**
   * Fixed identifier string that does not depend on agentId, so every instance returns the same
   * value.
   */
  override fun id(): String = "6a09d1deee2b2628e85d27309b1ad7e415d0b5a12828177bf8b253a1fe2ab046"

  /**
   * The adapter's own type is widened to the interface's `Subscription.Data` by a cast, so the
   * parsed value is whatever AgentWrapperAdapter produces.
   */
  override fun adapter(): Adapter<Subscription.Data> = AgentWrapperAdapter.obj() as Adapter<Subscription.Data>

  /**
   * Describes the selection tree under the root `data` field, built from AgentSelections and typed
   * as the subscription root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = SubscriptionRootType.type
  ).selections(
    selections = AgentSelections.selections
  ).build()

  /**
   * Writes only the name/value pair, with no object opened here. The name must match `$agentId` in
   * document(), or the server would see the variable as missing.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("agentId")
    StringAdapter.toJson(writer, customScalarAdapters, agentId)
  }

  override fun toString(): String {
    return "ConversationAgentSubscription(agentId=" + agentId + ")"
  }

  /**
   * Two subscriptions for the same agent id compare equal whatever their identity.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConversationAgentSubscription) return false
    if (agentId != other.agentId) return false
    return true
  }

  /**
   * Agrees with equals by hashing the only compared field.
   */
  override fun hashCode(): Int {
    return agentId.hashCode()
  }
}
