/*
 * Describes a one-shot GraphQL query for a conversation's inbound comments whose internal flag is
 * false or null. Each result carries its post, its parent comment with that parent's reply count,
 * and its own comment fields. The Apollo client sends conversationId through serializeVariables
 * and runs the document from the companion constants. It then maps the JSON response through
 * MainCommentAdapter into MainCommentQueryData. rootField hands the normalized cache the same
 * selection tree under the query root. Equality and hashing rest on conversationId alone, so two
 * queries for one conversation are interchangeable.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.MainCommentAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.PostCommentSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType

class MainCommentQuery(
  val conversationId: String,
) : Query<MainCommentQueryData> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Only one variable is sent. Its name must match $conversationId in OPERATION_DOCUMENT, because
   * the value is bound to the document by name.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("conversationId")
    StringAdapter.toJson(writer, customScalarAdapters, conversationId)
  }

  override fun adapter(): Adapter<MainCommentQueryData> = MainCommentAdapter.obj()

  /**
   * Gives the cache a root named data of the query root type, with PostCommentSelections. These
   * selections must reflect the fields and fragments OPERATION_DOCUMENT asks for.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = QueryRootType.type
    )
    .selections(PostCommentSelections.selections)
    .build()
  }

  override fun toString(): String = "MainCommentQuery(conversationId=$conversationId)"

  /**
   * Since && binds tighter than ||, a different object is equal only when it is a MainCommentQuery
   * with the same conversationId.
   */
  override fun equals(other: Any?): Boolean {
    return this === other || other is MainCommentQuery
        && this.conversationId == other.conversationId
  }

  /**
   * Uses conversationId's hash directly, matching equals, which compares nothing else.
   */
  override fun hashCode(): Int = conversationId.hashCode()

  companion object {
    const val OPERATION_ID: String = "8be15c5a556937d48cc6280119844cc0a9444f893bbf98ccbe5af78a38475e57"

    // The post's commentsCount aggregates only comments that are inbound or whose internal flag is
    // false. ParentCommentFragment reaches the parent through the comment relation and pulls both
    // its SocialCommentFragment fields and its own commentsCount. Each fragment definition appears
    // once and is reused by every spread. ${'$'} yields a literal dollar sign for the GraphQL
    // variable.
    val OPERATION_DOCUMENT: String =
    "query MainCommentQuery(${'$'}conversationId: String!) { mainComment: ccaas_social_comment(where: { conversation_id: { _eq: ${'$'}conversationId }  inbound: { _eq: true }  _or: [{ internal: { _eq: false }  } ,{ internal: { _is_null: true }  } ] } ) { __typename post { __typename ...SocialPostFragment } ...ParentCommentFragment ...SocialCommentFragment } }  fragment AttachmentFragment on ccaas_social_attachment { id src type postId: post_id commentId: comment_id }  fragment SocialPostFragment on ccaas_social_post { id externalId: external_id externalCreated: ext_created externalCreatedBy: ext_created_by externalUpdated: ext_updated externalUpdatedBy: ext_updated_by created createdBy: created_by updated updatedBy: updated_by isInbound: inbound link: permalink_url message configuration { channel } attachments { __typename ...AttachmentFragment } commentsCount: comments_aggregate(where: { _or: [{ inbound: { _eq: true }  } ,{ internal: { _eq: false }  } ] } ) { aggregate { count } } }  fragment SocialCommentFragment on ccaas_social_comment { id parentId: parent_id conversationId: conversation_id postId: post_id externalId: external_id externalCreated: ext_created externalCreatedBy: ext_created_by externalUpdated: ext_updated externalUpdatedBy: ext_updated_by created createdBy: created_by updated updatedBy: updated_by closed isInternal: internal isInbound: inbound message attachments { __typename ...AttachmentFragment } configuration { channel } }  fragment CountAggregateFragment on ccaas_social_comment { commentsCount: comments_aggregate { aggregate { count } } }  fragment ParentCommentFragment on ccaas_social_comment { parent: comment { __typename ...SocialCommentFragment ...CountAggregateFragment } }"

    const val OPERATION_NAME: String = "MainCommentQuery"
  }
}
