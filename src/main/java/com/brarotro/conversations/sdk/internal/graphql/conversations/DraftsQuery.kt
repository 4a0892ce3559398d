/*
 * Defines an Apollo GraphQL query that pages through the drafts of one conversation, filtered and
 * with the most recently updated first. serializeVariables writes conversationId, limit, offset
 * and the DraftViewBoolExp filter, and MessageFilterAdapter serializes that filter as the drafts
 * where clause. The document selects the conversation view row for conversationId and, inside it,
 * the requested page of drafts. ConversationsListAdapter decodes the response into
 * DraftsQueryData.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationsListAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.DraftListSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.DraftViewBoolExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter.MessageFilterAdapter

data class DraftsQuery(
    val conversationId: String,
    val limit: Int,
    val offset: Int,
    val filter: DraftViewBoolExp,
) : Query<DraftsQueryData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("conversationId")
        StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = conversationId)
        writer.name("limit")
        // limit and offset page through the drafts, not the conversations. For example, limit 10
        // with offset 10 returns the second ten drafts in updated_at descending order.
        IntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = limit)
        writer.name("offset")
        IntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = offset)
        writer.name("filter")
        // The filter goes through MessageFilterAdapter wrapped by obj(), so it is written as a
        // nested JSON object. The document declares it non-null, so it must always be supplied.
        MessageFilterAdapter.obj().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = filter)
    }

    override fun adapter(): Adapter<DraftsQueryData> = ConversationsListAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryRootType.type)
        .selections(DraftListSelections.selections)
        .build()

    companion object {
        const val OPERATION_ID: String = "06f0d813377d6d880e74d666df1999961e6b02b19193f337af7171ae61d2e3f4"

        // The conversation is capped at one row, so paging only happens within its drafts. If no
        // conversation has that id, the conversations list comes back empty and no drafts are
        // returned, whatever the filter is.
        val OPERATION_DOCUMENT: String = "query DraftsQuery(${'$'}conversationId: String!, ${'$'}limit: Int!, ${'$'}offset: Int!, ${'$'}filter: ccaas_conversation_draft_view_bool_exp!) { conversations: ccaas_conversation_conversation_view(where: { id: { _eq: ${'$'}conversationId }  } , limit: 1) { drafts: drafts(limit: ${'$'}limit, offset: ${'$'}offset, order_by: { updated_at: desc_nulls_last } , where: ${'$'}filter) { __typename ...EmailDraftFragment } } }  fragment EmailDraftFragment on ccaas_conversation_draft_view { id conversationId: conversation_id subject agentId: agent_id agentAddress: agent_address content createdAt: created_at updatedAt: updated_at customerAddress: customer_address inReplyTo: in_reply_to }"

        val OPERATION_NAME: String = "DraftsQuery"
    }
}
