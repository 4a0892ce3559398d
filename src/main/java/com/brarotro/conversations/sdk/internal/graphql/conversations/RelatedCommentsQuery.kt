/*
 * Describes a paged GraphQL query for the non-internal comments on one post, filtered by a
 * caller-supplied parent condition, in the form the Apollo runtime needs to send it and parse the
 * result. The four constructor values map to the four declared variables, and serializeVariables
 * writes them in the same order. adapter() reads the response into RelatedCommentsData, and
 * rootField() roots RelatedCommentsSelections at the query root type. Each page is a list of
 * comments, each with its attachments and channel configuration.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.RelatedCommentsAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.RelatedCommentsSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidComparisonExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter.ComparableExpressionAdapter

data class RelatedCommentsQuery(
    val postId: String,
    val parentId: UuidComparisonExp,
    val limit: Int,
    val offset: Int
) : Query<RelatedCommentsData> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("postId")
        // postId is a Kotlin String, but the document types it as uuid!. It is therefore written
        // through whatever adapter the CustomScalarAdapters holds for the uuid scalar, not through
        // StringAdapter.
        customScalarAdapters.responseAdapterFor<String>(UuidScalarType.type).toJson(writer,
            customScalarAdapters, postId)
        writer.name("parentId")
        // The whole comparison object is sent as $parentId and placed directly as the parent_id
        // filter. This lets the caller choose the condition on the parent, not only a fixed id.
        ComparableExpressionAdapter.obj().toJson(writer, customScalarAdapters, parentId)
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, limit)
        writer.name("offset")
        IntAdapter.toJson(writer, customScalarAdapters, offset)
    }

    override fun adapter(): Adapter<RelatedCommentsData> = RelatedCommentsAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        QueryRootType.type
    ).selections(RelatedCommentsSelections.selections).build()

    companion object {
        val OPERATION_ID: String = "267156ac5b6f34c2142e996e4cc0bd37d008e8bbc7e87a61a44c1d202f0663f1"

        // Results are ordered by ext_created ascending and always exclude internal comments. limit
        // and offset page through them. For example, limit 20 with offset 40 returns the third
        // page of 20, which is comments 41 to 60 in that order.
        const val OPERATION_DOCUMENT: String = "query RelatedCommentsQuery(${'$'}postId: uuid!, ${'$'}parentId: uuid_comparison_exp!, ${'$'}limit: Int!, ${'$'}offset: Int!) { relatedComments: ccaas_social_comment(where: { post_id: { _eq: ${'$'}postId }  parent_id: ${'$'}parentId internal: { _eq: false }  } , limit: ${'$'}limit, offset: ${'$'}offset, order_by: [{ ext_created: asc } ]) { __typename ...SocialCommentFragment } }  fragment AttachmentFragment on ccaas_social_attachment { id src type postId: post_id commentId: comment_id }  fragment SocialCommentFragment on ccaas_social_comment { id parentId: parent_id conversationId: conversation_id postId: post_id externalId: external_id externalCreated: ext_created externalCreatedBy: ext_created_by externalUpdated: ext_updated externalUpdatedBy: ext_updated_by created createdBy: created_by updated updatedBy: updated_by closed isInternal: internal isInbound: inbound message attachments { __typename ...AttachmentFragment } configuration { channel } }"

        val OPERATION_NAME: String = "RelatedCommentsQuery"
    }
}
