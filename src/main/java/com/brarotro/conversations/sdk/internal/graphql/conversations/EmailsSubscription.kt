/*
 * Describes a GraphQL subscription for the newest email messages of one conversation. It matches
 * the conversation view row by id, capped at one row, then takes up to limit of its messages,
 * newest created_at first. The Apollo client reads the document, name and id from the companion
 * constants and sends conversationId and limit via serializeVariables. It then decodes each pushed
 * payload into ConversationsSubscriptionData2 through ContactConversationsAdapter. Equality and
 * hashing depend only on those two variables.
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
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ContactConversationsAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.MessagesOrderedSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SubscriptionRootType

class EmailsSubscription(
  val conversationId: String,
  val limit: Int,
) : Subscription<ConversationsSubscriptionData2> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Variable names written here must equal $conversationId and $limit in OPERATION_DOCUMENT, since
   * values are matched to the document by name.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("conversationId")
    StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, limit)
  }

  override fun adapter(): Adapter<ConversationsSubscriptionData2> = ContactConversationsAdapter.obj()

  /**
   * Supplies the cache with a root named data of the subscription root type, with
   * MessagesOrderedSelections. These selections have to agree with the fields OPERATION_DOCUMENT
   * requests.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = SubscriptionRootType.type
    )
    .selections(MessagesOrderedSelections.selections)
    .build()
  }

  /**
   * && binds tighter than ||, so another object counts as equal only if it is an
   * EmailsSubscription with matching conversationId and limit.
   */
  override fun equals(other: Any?): Boolean {
    return this === other || other is EmailsSubscription
        && this.conversationId == other.conversationId
        && this.limit == other.limit
  }

  /**
   * Mixes conversationId's hash with limit by multiplying by 31. For example, a hash of 2 and
   * limit 10 yield 2 * 31 + 10 = 72.
   */
  override fun hashCode(): Int {
    var result = conversationId.hashCode()
    result = result * 31 + limit.hashCode()
    return result
  }

  override fun toString(): String = "EmailsSubscription(conversationId=$conversationId, limit=$limit)"

  companion object {
    const val OPERATION_ID: String = "64cbff75264f3d250a4847aa1cd08bc97f63638e3d14157aa09be1541c10f8dd"

    /**
     * The limit: 1 on the conversation view keeps at most one conversation per payload. The
     * messages are then cut to $limit and sorted with desc_nulls_last, so messages without
     * created_at come last. Each ${'$'} emits a literal dollar sign rather than starting a Kotlin
     * template.
     */
    val OPERATION_DOCUMENT: String =
    "subscription EmailsSubscription(${'$'}conversationId: String!, ${'$'}limit: Int!) { conversations: ccaas_conversation_conversation_view(where: { id: { _eq: ${'$'}conversationId }  } , limit: 1) { emails: messages(order_by: { created_at: desc_nulls_last } , limit: ${'$'}limit) { __typename ...EmailMessageFragment } } }  fragment EmailMessageFragment on ccaas_conversation_message_view { id channel content direction contentType: content_type createdAt: created_at updatedAt: updated_at customer { id displayName: display_name } agent { id displayName: display_name } agentNumber: agent_number messageAuthorType: message_author_type emailDetail: email_detail { content isHtml: is_html cfUrls: cf_urls emailMessageId: email_message_id } deliveryReports: delivery_reports { statusReason: status_reason errorCode: error_code seenAt: seen_at deliveredAt: delivered_at destination } }"

    const val OPERATION_NAME: String = "EmailsSubscription"
  }
}
