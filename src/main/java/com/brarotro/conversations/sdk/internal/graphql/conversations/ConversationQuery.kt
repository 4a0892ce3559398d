/*
 * Describes a GraphQL query that fetches one conversation by its id, in the form the Apollo
 * runtime needs to send it and read its result. The constructor's conversationId is written as the
 * only variable. The fixed document, name and id identify the operation, and adapter() parses the
 * response into ConversationQueryData, whose conversation is nullable. rootField() roots
 * ConversationByPkSelections at the query root type for cache normalization.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationAdapter3
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.ConversationByPkSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType

data class ConversationQuery(
    val conversationId: String
) : Query<ConversationQueryData> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Written as a plain String, matching the String! type declared for $conversationId in the
        // document.
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    }

    override fun adapter(): Adapter<ConversationQueryData> = ConversationAdapter3.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        QueryRootType.type
    ).selections(ConversationByPkSelections.selections).build()

    companion object {
        val OPERATION_ID: String = "9706e0ccf2115988055ae456c8c33f1d41efb952dcc0a5520d0d880870035b26"

        // A primary-key lookup returns one object rather than a list. Snake_case columns are
        // aliased to camelCase keys, such as short_id to shortId, and ConversationFragment parsing
        // relies on those keys.
        const val OPERATION_DOCUMENT: String = "query ConversationQuery(${'$'}conversationId: String!) { conversation: ccaas_conversation_conversation_by_pk(id: ${'$'}conversationId) { __typename ...ConversationFragment } }  fragment ConversationFragment on ccaas_conversation_conversation { id shortId: short_id agentId: agent_id authorAgentId: author_agent_id status priority summary topic conversationChannel: conversation_channel queueId: queue_id customerId: customer_id formId: form_id isInternal: is_internal isMultichannel: is_multichannel createdAt: created_at updatedAt: updated_at }"

        val OPERATION_NAME: String = "ConversationQuery"
    }
}
