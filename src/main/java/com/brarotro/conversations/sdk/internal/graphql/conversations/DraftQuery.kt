/*
 * Defines an Apollo GraphQL query that looks up a single draft by id inside one conversation.
 * serializeVariables writes conversationId and messageId. The document filters the conversation
 * view to conversationId, and that conversation's drafts to a draft id equal to messageId.
 * ConversationsPageAdapter decodes the response into DraftQueryData, and the runtime reads id,
 * document and name from the companion constants.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationsPageAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.DraftByMessageSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType

data class DraftQuery(
    val conversationId: String,
    val messageId: String,
) : Query<DraftQueryData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Both keys must match the String! variables declared in OPERATION_DOCUMENT. messageId is
     * compared against the draft id, not against any message field.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("conversationId")
        StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = conversationId)
        writer.name("messageId")
        StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = messageId)
    }

    override fun adapter(): Adapter<DraftQueryData> = ConversationsPageAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryRootType.type)
        .selections(DraftByMessageSelections.selections)
        .build()

    companion object {
        const val OPERATION_ID: String = "268a1bb3918fdbaedcbde2a125ba518aa72023fb37897bdb8c20c4e71d84289b"

        // Both levels use limit: 1, so the result holds at most one conversation with at most one
        // draft. An unknown conversationId gives an empty conversations list. An unknown messageId
        // gives an empty drafts list inside the matched conversation.
        val OPERATION_DOCUMENT: String = "query DraftQuery(${'$'}conversationId: String!, ${'$'}messageId: String!) { conversations: ccaas_conversation_conversation_view(where: { id: { _eq: ${'$'}conversationId }  } , limit: 1) { drafts: drafts(limit: 1, where: { id: { _eq: ${'$'}messageId }  } , order_by: { updated_at: desc_nulls_last } ) { __typename ...EmailDraftFragment } } }  fragment EmailDraftFragment on ccaas_conversation_draft_view { id conversationId: conversation_id subject agentId: agent_id agentAddress: agent_address content createdAt: created_at updatedAt: updated_at customerAddress: customer_address inReplyTo: in_reply_to }"

        val OPERATION_NAME: String = "DraftQuery"
    }
}
