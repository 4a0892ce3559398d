/*
 * Describes a GraphQL subscription that streams the newest change-log entries of one conversation,
 * in the form the Apollo runtime needs to send it and read its results. The two constructor values
 * become the $conversationId and $limit variables. serializeVariables writes them as JSON,
 * document(), name() and id() identify the operation, and adapter() turns each pushed payload into
 * ConversationsSubscriptionData. rootField() gives the selection tree under the subscription root
 * type.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationsAdapter3
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.RecentConversationChangeLogSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SubscriptionRootType

data class ConversationChangeLogsSubscription(
    val conversationId: String,
    val limit: Int
) : Subscription<ConversationsSubscriptionData> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Writes only name/value pairs, so the caller must open and close the surrounding JSON
        // object. The names must match the non-null $ variables declared in OPERATION_DOCUMENT, or
        // those variables are left unset.
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, limit)
    }

    override fun adapter(): Adapter<ConversationsSubscriptionData> = ConversationsAdapter3.obj()

    /**
     * The field name "data" and the root type anchor the selections Apollo walks when it reads or
     * normalizes the result.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        SubscriptionRootType.type
    ).selections(RecentConversationChangeLogSelections.selections).build()

    companion object {
        val OPERATION_ID: String = "95c4cea9192c9965f709aa2c646597d69824eff8836756451cd0b657e72cc090"

        // The outer selection caps the match at one conversation, and $limit caps its change logs,
        // newest first by created_at with null timestamps last. For example, limit 10 yields at
        // most the 10 most recent entries, under the alias events.
        const val OPERATION_DOCUMENT: String = "subscription ConversationChangeLogsSubscription(${'$'}conversationId: String!, ${'$'}limit: Int!) { conversations: ccaas_conversation_conversation_view(where: { id: { _eq: ${'$'}conversationId }  } , limit: 1) { events: conversation_change_logs(limit: ${'$'}limit, order_by: [{ created_at: desc_nulls_last } ]) { __typename ...ConversationChangeLogFragment } } }  fragment ConversationChangeLogFragment on ccaas_conversation_conversation_change_log_view { id conversationId: conversation_id createdAt: created_at eventType: event_type actorId: actor_id actorType: actor_type actorValue: actor_value fromId: from_id fromValue: from_value toId: to_id toValue: to_value metadata }"

        val OPERATION_NAME: String = "ConversationChangeLogsSubscription"
    }
}
