/*
 * Fetches one page of a conversation's messages, newest first. serializeVariables sends
 * conversationId, limit and offset. ParticipantConversationsAdapter turns the reply into
 * ConversationsData2, whose conversations hold the page as EmailEdge items carrying
 * EmailMessageFragment fields.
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
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ParticipantConversationsAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.MessagesWithOffsetSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType

data class EmailsQuery(
  val conversationId: String,
  val limit: Int,
  val offset: Int,
) : Query<ConversationsData2> {
  override fun adapter(): Adapter<ConversationsData2> = ParticipantConversationsAdapter.obj()

  /**
   * The conversation view is filtered by id with limit 1, so at most one conversation comes back.
   * Messages sort by created_at descending with nulls last, so limit 10 and offset 10 give the
   * 11th to 20th newest, and undated messages come after all dated ones. The fragment text is
   * appended because the selection spreads it.
   */
  override fun document(): String =
    "query EmailsQuery(${'$'}conversationId: String!, ${'$'}limit: Int!, ${'$'}offset: Int!) { conversations: ccaas_conversation_conversation_view(where: { id: { _eq: ${'$'}conversationId }  } , limit: 1) { emails: messages(order_by: { created_at: desc_nulls_last } , limit: ${'$'}limit, offset: ${'$'}offset) { __typename ...EmailMessageFragment } } }  fragment EmailMessageFragment on ccaas_conversation_message_view { id channel content direction contentType: content_type createdAt: created_at updatedAt: updated_at customer { id displayName: display_name } agent { id displayName: display_name } agentNumber: agent_number messageAuthorType: message_author_type emailDetail: email_detail { content isHtml: is_html cfUrls: cf_urls emailMessageId: email_message_id } deliveryReports: delivery_reports { statusReason: status_reason errorCode: error_code seenAt: seen_at deliveredAt: delivered_at destination } }"

  override fun id(): String = "aa2a5fff10cb6310e0555c68427680e08992aa3d8e46cd3c66ac9f19f5a2730a"

  override fun name(): String = "EmailsQuery"

  /**
   * MessagesWithOffsetSelections describes this response tree for Apollo's normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type).selections(MessagesWithOffsetSelections.selections).build()

  /**
   * The names match the three variables declared in document(); limit and offset are sent as plain
   * Int values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("conversationId")
    StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, limit)
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, offset)
  }
}
