/*
 * Defines an Apollo GraphQL subscription that follows a single conversation row, chosen by its id.
 * The Apollo runtime takes the id, document and name from the companion constants. It calls
 * serializeVariables to write the one conversationId variable. It then decodes each payload
 * through ConversationFieldAdapter into ConversationChangeLogsData, with rootField giving the
 * compiled form of the same selection set.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationFieldAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.ConversationSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SubscriptionRootType

data class ConversationSubscription(
    val conversationId: String,
) : Subscription<ConversationChangeLogsData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The key written here must match the $conversationId declared in OPERATION_DOCUMENT. That
     * variable is declared String!, so the server needs it on every subscribe.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("conversationId")
        StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = conversationId)
    }

    override fun adapter(): Adapter<ConversationChangeLogsData> = ConversationFieldAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = SubscriptionRootType.type)
        .selections(ConversationSelections.selections)
        .build()

    companion object {
        const val OPERATION_ID: String = "c32ab948493be17182b381257f36139f747684688ad33480de553de0f201933a"

        // The conversation field looks a row up by primary key, so each payload holds at most one
        // conversation, or null when the id matches nothing. Aliases such as shortId: short_id
        // make the response keys camelCase.
        val OPERATION_DOCUMENT: String = "subscription ConversationSubscription(${'$'}conversationId: String!) { conversation: ccaas_conversation_conversation_by_pk(id: ${'$'}conversationId) { __typename ...ConversationFragment } }  fragment ConversationFragment on ccaas_conversation_conversation { id shortId: short_id agentId: agent_id authorAgentId: author_agent_id status priority summary topic conversationChannel: conversation_channel queueId: queue_id customerId: customer_id formId: form_id isInternal: is_internal isMultichannel: is_multichannel createdAt: created_at updatedAt: updated_at }"

        val OPERATION_NAME: String = "ConversationSubscription"
    }
}
