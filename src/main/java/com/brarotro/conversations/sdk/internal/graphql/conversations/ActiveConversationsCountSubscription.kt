/*
 * Describes the Apollo subscription that streams how many conversations are assigned to one agent,
 * filtered by channel. Apollo sends document() with the variables written by serializeVariables,
 * then parses each payload with adapter() into ActiveConversationsCountData. rootField() supplies
 * the compiled selection tree for that payload. The variable names written must match the $agentId
 * and $channels placeholders in the document text.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationHolderAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.AssignedConversationsSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntComparisonExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SubscriptionRootType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter.IntComparisonExpressionAdapter

data class ActiveConversationsCountSubscription(
    val agentId: String,
    val channels: IntComparisonExp,
) : Subscription<ActiveConversationsCountData> {
    /**
     * obj() wraps the adapter so that it reads the payload as a JSON object.
     */
    override fun adapter(): Adapter<ActiveConversationsCountData> = ConversationHolderAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = SubscriptionRootType.type).selections(selections = AssignedConversationsSelections.selections).build()

    override fun id(): String = "a2e39b3fbdd9d78816e4c110c67e3dacc09553627fd837b7d1c5d4081d28b711"

    /**
     * The server call passes _limit 9999 and _offset 0 as fixed arguments and applies $channels as
     * the filter on channel.
     */
    override fun document(): String = "subscription ActiveConversationsCountSubscription(${'$'}agentId: String!, ${'$'}channels: Int_comparison_exp!) { conversations: ccaas_conversation_get_previews_of_assigned_conversations_aggregate(args: { _agent_id: ${'$'}agentId _limit: 9999 _offset: 0 } , where: { channel: ${'$'}channels } ) { __typename ...ActiveConversationCountFragment } }  fragment ActiveConversationCountFragment on ccaas_conversation_assigned_conversation_preview_aggregate { aggregate { count } }"

    override fun name(): String = "ActiveConversationsCountSubscription"

    /**
     * Writes agentId, then channels. channels goes through the IntComparisonExp input adapter
     * wrapped by obj(), so it is sent as a JSON object.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("agentId")
        StringAdapter.toJson(writer, customScalarAdapters, agentId)
        writer.name("channels")
        IntComparisonExpressionAdapter.obj().toJson(writer, customScalarAdapters, channels)
    }
}
