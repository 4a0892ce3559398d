/*
 * Maps one related comment between JSON and RelatedComment in two passes over the same object. The
 * first pass picks out __typename. Then it rewinds to the object's start and lets
 * SocialCommentFragmentAdapter read the fragment fields from the top. Because of that rewind,
 * callers must wrap it in a buffering obj(true). Writing mirrors this: it emits __typename, then
 * the fragment adapter adds its fields to the same object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.RelatedComment
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragmentAdapter

/**
 * Used with obj(true) by RelatedCommentsAdapter, since this adapter rewinds.
 */
object CommentAdapter: Adapter<RelatedComment> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RelatedComment {
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop above has already advanced through the object, so without this rewind the
        // fragment reader would not see the fields before that point.
        reader.rewind()
        val socialCommentFragment = SocialCommentFragmentAdapter.readSocialCommentFragment(reader, customScalarAdapters)
        return RelatedComment(
            __typename = typeName!!,
            socialCommentFragment = socialCommentFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RelatedComment
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SocialCommentFragmentAdapter.writeSocialCommentFragment(writer, customScalarAdapters, value.socialCommentFragment)
    }
}
