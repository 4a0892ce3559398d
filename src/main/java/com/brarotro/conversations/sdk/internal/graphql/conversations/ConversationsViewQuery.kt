/*
 * Defines an Apollo GraphQL query that fetches one page of conversation view rows matching a
 * filter, with the most recently updated first. The runtime takes the id, document and name from
 * the companion constants and calls serializeVariables to write limit, offset and condition. It
 * decodes the response through ConversationsResultAdapter into ConversationsViewData. limit and
 * offset move through the ordered rows. condition becomes the where clause.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationsResultAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.ConversationListSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationViewBoolExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter.ConversationFilterAdapter

data class ConversationsViewQuery(
    val limit: Int,
    val offset: Int,
    val condition: ConversationViewBoolExp,
) : Query<ConversationsViewData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The keys written here must match $limit, $offset and $condition in OPERATION_DOCUMENT. All
     * three are declared non-null there, so each one has to be written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Paging example: with limit 20 and offset 40, the server skips the first 40 rows in
        // updated_at descending order and returns rows 41 to 60.
        writer.name("limit")
        IntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = limit)
        writer.name("offset")
        IntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = offset)
        writer.name("condition")
        // The condition goes through ConversationFilterAdapter wrapped by obj(), so it is written
        // as a nested JSON object and passed as the where argument.
        ConversationFilterAdapter.obj().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = condition)
    }

    /**
     * obj() wraps ConversationsResultAdapter so that the whole response object is read into
     * ConversationsViewData.
     */
    override fun adapter(): Adapter<ConversationsViewData> = ConversationsResultAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryRootType.type)
        .selections(ConversationListSelections.selections)
        .build()

    companion object {
        const val OPERATION_ID: String = "b92a0d333085f3071c9e8207fe9a59c712f3a4d7e7d0122fdbb71047a666ff2b"

        // Rows are ordered by updated_at descending with nulls last, so rows with no update time
        // come after all dated rows on later pages. The fragment aliases give camelCase response
        // keys.
        val OPERATION_DOCUMENT: String = "query ConversationsViewQuery(${'$'}limit: Int!, ${'$'}offset: Int!, ${'$'}condition: ccaas_conversation_conversation_view_bool_exp!) { conversations: ccaas_conversation_conversation_view(where: ${'$'}condition, order_by: [{ updated_at: desc_nulls_last } ], limit: ${'$'}limit, offset: ${'$'}offset) { __typename ...ConversationViewFragment } }  fragment ConversationViewFragment on ccaas_conversation_conversation_view { id shortId: short_id agentId: agent_id authorAgentId: author_agent_id status priority summary topic conversationChannel: conversation_channel queueId: queue_id customerId: customer_id formId: form_id isInternal: is_internal isMultichannel: is_multichannel createdAt: created_at updatedAt: updated_at }"

        val OPERATION_NAME: String = "ConversationsViewQuery"
    }
}
