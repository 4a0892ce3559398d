/*
 * Describes a GraphQL subscription on one conversation's inbound comments whose internal flag is
 * false or null. For each such comment it streams up to limit replies twice: once ordered by
 * newest external creation time, and once by newest external update time. The Apollo client takes
 * the document, name and id from the companion constants and writes conversationId and limit
 * through serializeVariables. It then decodes each pushed payload into MainCommentSubscriptionData
 * with the adapter. Instances with the same conversationId and limit compare and hash equal, so
 * they can serve as interchangeable keys.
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
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.MainCommentAdapter3
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.SocialCommentSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SubscriptionRootType

class ChildCommentsSubscription(
  val conversationId: String,
  val limit: Int,
) : Subscription<MainCommentSubscriptionData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes each variable as a named JSON field. The names must match $conversationId and $limit in
   * OPERATION_DOCUMENT, because values are bound to the document by name.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("conversationId")
    StringAdapter.toJson(writer, customScalarAdapters, conversationId)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, limit)
  }

  override fun adapter(): Adapter<MainCommentSubscriptionData> = MainCommentAdapter3.obj()

  /**
   * Builds the field tree that Apollo's normalized cache walks: a root named data of the
   * subscription root type, carrying SocialCommentSelections. These selections must mirror the
   * fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = SubscriptionRootType.type
    )
    .selections(SocialCommentSelections.selections)
    .build()
  }

  /**
   * Because && binds tighter than ||, a distinct object is equal only when it is a
   * ChildCommentsSubscription whose conversationId and limit both match.
   */
  override fun equals(other: Any?): Boolean {
    return this === other || other is ChildCommentsSubscription
        && this.conversationId == other.conversationId
        && this.limit == other.limit
  }

  /**
   * Combines the same fields that equals compares, so equal instances hash alike. For example, a
   * conversationId hashing to 1 with limit 20 gives 1 * 31 + 20 = 51.
   */
  override fun hashCode(): Int {
    var result = conversationId.hashCode()
    result = result * 31 + limit.hashCode()
    return result
  }

  override fun toString(): String = "ChildCommentsSubscription(conversationId=$conversationId, limit=$limit)"

  companion object {
    const val OPERATION_ID: String = "0e911f6b76239685863c4ae4ae0178619ce62f2a01d96c4b15c377ef8fbadc8a"

    /**
     * Each ${'$'} puts a literal dollar sign before a GraphQL variable instead of opening a Kotlin
     * string template. Both reply lists sort with desc_nulls_last, so replies lacking the
     * timestamp fall to the end. One reply can show up in both lists. The fragments used by the
     * spreads are appended after the operation.
     */
    val OPERATION_DOCUMENT: String =
    "subscription ChildCommentsSubscription(${'$'}conversationId: String!, ${'$'}limit: Int!) { mainComment: ccaas_social_comment(where: { conversation_id: { _eq: ${'$'}conversationId }  inbound: { _eq: true }  _or: [{ internal: { _eq: false }  } ,{ internal: { _is_null: true }  } ] } ) { lastCreated: commentsByReplyTo(limit: ${'$'}limit, order_by: [{ ext_created: desc_nulls_last } ]) { __typename ...SocialCommentFragment } lastUpdated: commentsByReplyTo(limit: ${'$'}limit, order_by: [{ ext_updated: desc_nulls_last } ]) { __typename ...SocialCommentFragment } } }  fragment AttachmentFragment on ccaas_social_attachment { id src type postId: post_id commentId: comment_id }  fragment SocialCommentFragment on ccaas_social_comment { id parentId: parent_id conversationId: conversation_id postId: post_id externalId: external_id externalCreated: ext_created externalCreatedBy: ext_created_by externalUpdated: ext_updated externalUpdatedBy: ext_updated_by created createdBy: created_by updated updatedBy: updated_by closed isInternal: internal isInbound: inbound message attachments { __typename ...AttachmentFragment } configuration { channel } }"

    const val OPERATION_NAME: String = "ChildCommentsSubscription"
  }
}
