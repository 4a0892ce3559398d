/*
 * Describes a GraphQL query that fetches one social post by its uuid, in the form the Apollo
 * runtime needs to send it and read its result. The constructor's postId is the only variable. The
 * fixed document, name and id identify the operation, and adapter() parses the response into
 * PostQueryData, whose post is nullable. rootField() roots PostByIdSelections at the query root
 * type.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.PostHolderAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.PostByIdSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.UuidScalarType

data class SocialPostQuery(
    val postId: String
) : Query<PostQueryData> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("postId")
        // The document declares $postId as uuid!, so the String is written through the adapter
        // registered for the uuid scalar rather than through StringAdapter.
        customScalarAdapters.responseAdapterFor<String>(UuidScalarType.type).toJson(writer,
            customScalarAdapters, postId)
    }

    override fun adapter(): Adapter<PostQueryData> = PostHolderAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        QueryRootType.type
    ).selections(PostByIdSelections.selections).build()

    companion object {
        val OPERATION_ID: String = "dbcf175c165869a79b760cef932bd2b0b966f7487672f2429ec5019cac32c7a9"

        // commentsCount counts a comment when it is inbound or not internal. For example, an
        // internal inbound comment is counted, but an internal outbound one is not. The filter
        // differs from RelatedCommentsQuery, which drops every internal comment, so the count can
        // exceed the number of comments that query returns.
        const val OPERATION_DOCUMENT: String = "query SocialPostQuery(${'$'}postId: uuid!) { post: ccaas_social_post_by_pk(id: ${'$'}postId) { __typename ...SocialPostFragment } }  fragment AttachmentFragment on ccaas_social_attachment { id src type postId: post_id commentId: comment_id }  fragment SocialPostFragment on ccaas_social_post { id externalId: external_id externalCreated: ext_created externalCreatedBy: ext_created_by externalUpdated: ext_updated externalUpdatedBy: ext_updated_by created createdBy: created_by updated updatedBy: updated_by isInbound: inbound link: permalink_url message configuration { channel } attachments { __typename ...AttachmentFragment } commentsCount: comments_aggregate(where: { _or: [{ inbound: { _eq: true }  } ,{ internal: { _eq: false }  } ] } ) { aggregate { count } } }"

        val OPERATION_NAME: String = "SocialPostQuery"
    }
}
