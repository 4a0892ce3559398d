/*
 * Describes the Apollo subscription that streams the most recently updated drafts of one
 * conversation. Apollo sends document() with the variables from serializeVariables and parses each
 * payload with adapter() into DraftsSubscriptionData, using rootField() for the selection tree.
 * The variable names must match $conversationId and $limit in the document.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationsWrapperAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.DraftsAndConversationSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SubscriptionRootType

data class DraftsSubscription(
    val conversationId: String,
    val limit: Int,
) : Subscription<DraftsSubscriptionData> {
    override fun adapter(): Adapter<DraftsSubscriptionData> = ConversationsWrapperAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = SubscriptionRootType.type).selections(selections = DraftsAndConversationSelections.selections).build()

    override fun id(): String = "84d68588041dbad95e4c1ffb463ca17a1e81cca79a1bff5a61e41ce3e0b29e2c"

    /**
     * The conversation filter uses limit 1, so the conversations list holds at most one entry.
     * Drafts are capped at $limit and ordered by updated_at descending with nulls last, so drafts
     * without an update time come after those that have one.
     */
    override fun document(): String = "subscription DraftsSubscription(${'$'}conversationId: String!, ${'$'}limit: Int!) { conversations: ccaas_conversation_conversation_view(where: { id: { _eq: ${'$'}conversationId }  } , limit: 1) { drafts: drafts(limit: ${'$'}limit, order_by: { updated_at: desc_nulls_last } ) { __typename ...EmailDraftFragment } } }  fragment EmailDraftFragment on ccaas_conversation_draft_view { id conversationId: conversation_id subject agentId: agent_id agentAddress: agent_address content createdAt: created_at updatedAt: updated_at customerAddress: customer_address inReplyTo: in_reply_to }"

    override fun name(): String = "DraftsSubscription"

    /**
     * Both variables are required (non-null) in the document, and the Kotlin properties are
     * non-nullable, so each is always written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, limit)
    }
}
