/*
 * Maps one post object to Post. __typename is read directly, and all other fields are left to
 * SocialPostFragmentAdapter, which re-reads the object after a rewind. PostNodeAdapter reaches
 * this adapter through obj(true).nullable(), so the reader is buffered and a null post never
 * reaches it.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.Post
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialPostFragmentAdapter

object PostRefAdapter : Adapter<Post> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Post {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated __typename keeps the last value read, and selectName skips unlisted
                // keys.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()

        val socialPostFragment = SocialPostFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes !! throw NullPointerException.
        return Post(__typename!!, socialPostFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Post) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SocialPostFragmentAdapter.toJson(writer, customScalarAdapters, value.socialPostFragment)
    }
}
