/*
 * Pages through the replies to a conversation's inbound, non-internal comments. The caller gives
 * conversationId, limit and offset, and serializeVariables sends them as the query's three
 * variables. MainCommentAdapter2 then parses the reply into MainCommentData: one MainComment per
 * matching top-level comment, with its replies as ChildCommentEdge items.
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
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.MainCommentAdapter2
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.CommentsSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType

data class ChildCommentsQuery(
  val conversationId: String,
  val limit: Int,
  val offset: Int,
) : Query<MainCommentData> {
  override fun adapter(): Adapter<MainCommentData> = MainCommentAdapter2.obj()

  /**
   * Internal is matched as false or null, so comments without that flag still count. Replies sort
   * oldest first by ext_created, so limit 20 with offset 40 returns the 41st to 60th reply of each
   * matched comment. Both fragments are appended because SocialCommentFragment spreads
   * AttachmentFragment.
   */
  override fun document(): String =
    "query ChildCommentsQuery(${'$'}conversationId: String!, ${'$'}limit: Int!, ${'$'}offset: Int!) { mainComment: ccaas_social_comment(where: { conversation_id: { _eq: ${'$'}conversationId }  inbound: { _eq: true }  _or: [{ internal: { _eq: false }  } ,{ internal: { _is_null: true }  } ] } ) { childComments: commentsByReplyTo(limit: ${'$'}limit, offset: ${'$'}offset, order_by: [{ ext_created: asc } ]) { __typename ...SocialCommentFragment } } }  fragment AttachmentFragment on ccaas_social_attachment { id src type postId: post_id commentId: comment_id }  fragment SocialCommentFragment on ccaas_social_comment { id parentId: parent_id conversationId: conversation_id postId: post_id externalId: external_id externalCreated: ext_created externalCreatedBy: ext_created_by externalUpdated: ext_updated externalUpdatedBy: ext_updated_by created createdBy: created_by updated updatedBy: updated_by closed isInternal: internal isInbound: inbound message attachments { __typename ...AttachmentFragment } configuration { channel } }"

  override fun id(): String = "703075b3a0a69afe3dce4e67bbdd90a6dce1b9e7ab8e6dcdf42f4156be63d527"

  override fun name(): String = "ChildCommentsQuery"

  /**
   * CommentsSelections describes this response tree for Apollo's normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type).selections(CommentsSelections.selections).build()

  /**
   * Each name must equal a variable declared in document(), and each value follows its name.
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
