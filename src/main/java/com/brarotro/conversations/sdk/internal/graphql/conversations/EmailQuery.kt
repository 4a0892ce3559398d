/*
 * Describes the Apollo query that fetches a single message by id within a single conversation.
 * Apollo sends document() with the variables from serializeVariables and parses the response with
 * adapter() into EmailQueryData, using rootField() built on the query root type. The variable
 * names must match $conversationId and $messageId in the document.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationsAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.MessageByIdSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType

data class EmailQuery(
    val conversationId: String,
    val messageId: String,
) : Query<EmailQueryData> {
    override fun adapter(): Adapter<EmailQueryData> = ConversationsAdapter.obj()

    /**
     * Unlike the subscriptions, the root field uses QueryRootType, which matches the query
     * operation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryRootType.type).selections(selections = MessageByIdSelections.selections).build()

    override fun id(): String = "eea2d1ec3e549e436f552d418fb81f76920748d31a77035cd3ee62899fc61a9d"

    /**
     * Both the conversation filter and the message filter use limit 1, so the result has at most
     * one conversation holding at most one email. A non-matching id leaves the lists empty. The
     * order_by on created_at only matters if several messages share the id.
     */
    override fun document(): String = "query EmailQuery(${'$'}conversationId: String!, ${'$'}messageId: String!) { conversations: ccaas_conversation_conversation_view(where: { id: { _eq: ${'$'}conversationId }  } , limit: 1) { emails: messages(where: { id: { _eq: ${'$'}messageId }  } , order_by: { created_at: desc_nulls_last } , limit: 1) { __typename ...EmailMessageFragment } } }  fragment EmailMessageFragment on ccaas_conversation_message_view { id channel content direction contentType: content_type createdAt: created_at updatedAt: updated_at customer { id displayName: display_name } agent { id displayName: display_name } agentNumber: agent_number messageAuthorType: message_author_type emailDetail: email_detail { content isHtml: is_html cfUrls: cf_urls emailMessageId: email_message_id } deliveryReports: delivery_reports { statusReason: status_reason errorCode: error_code seenAt: seen_at deliveredAt: delivered_at destination } }"

    override fun name(): String = "EmailQuery"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)
        writer.name("messageId")
        StringAdapter.toJson(writer, customScalarAdapters, messageId)
    }
}
