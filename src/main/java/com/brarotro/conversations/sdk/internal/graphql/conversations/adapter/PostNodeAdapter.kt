/*
 * Maps one comment object to MainComment2 from four parts. __typename and a nullable "post" are
 * read directly. Two fragments, ParentFieldAdapter's and SocialCommentFragmentAdapter's, are each
 * read from the whole object. Reading makes one pass for the direct fields and then rewinds before
 * each fragment, so the reader passed in must support rewind. Writing puts __typename and post
 * first, then lets each fragment add its fields to the same object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainComment2
import com.brarotro.conversations.sdk.internal.graphql.conversations.Post
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ParentCommentFragment
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ParentFieldAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragment
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragmentAdapter

object PostNodeAdapter : Adapter<MainComment2> {
    val RESPONSE_NAMES = listOf("__typename", "post")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainComment2 {
        var __typename: String? = null
        var post: Post? = null
        var parentCommentFragment: ParentCommentFragment? = null
        var socialCommentFragment: SocialCommentFragment? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into a null post. Any other value is opened and
                // buffered by obj(true), because PostRefAdapter rewinds inside it. An absent
                // "post" key also leaves post null.
                1 -> post = PostRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each fragment reads its fields from the same object again
        reader.rewind()

        parentCommentFragment = ParentFieldAdapter.fromJson(reader, customScalarAdapters)

        // The second rewind returns to the start of the object after the first fragment has
        // consumed its fields.
        reader.rewind()

        socialCommentFragment = SocialCommentFragmentAdapter.readSocialCommentFragment(reader, customScalarAdapters)

        // Only __typename is forced with !!, so a comment without a post is still built.
        return MainComment2(__typename!!, post, parentCommentFragment, socialCommentFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainComment2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("post")
        PostRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.post)
        ParentFieldAdapter.toJson(writer, customScalarAdapters, value.parentCommentFragment)
        SocialCommentFragmentAdapter.writeSocialCommentFragment(writer, customScalarAdapters, value.socialCommentFragment)
    }
}
