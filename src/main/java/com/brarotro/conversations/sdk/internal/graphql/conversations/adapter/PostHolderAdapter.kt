/*
 * Reads and writes PostQueryData, whose single post field may be null, passing a present post to
 * PostAdapter through obj(true) and nullable(). Unlike the list-holding adapters here, a missing
 * post field is not an error: post simply stays null and PostQueryData is built with it. On write,
 * a null post is emitted as JSON null through nullable() instead of being passed to PostAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.PostItem
import com.brarotro.conversations.sdk.internal.graphql.conversations.PostQueryData

object PostHolderAdapter: Adapter<PostQueryData> {
    val RESPONSE_NAMES = listOf("post")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PostQueryData {
        // Null both when the field holds JSON null and when it is absent, so callers cannot tell
        // these cases apart.
        var post: PostItem? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() maps JSON null to a null post; obj(true) is needed because
                // PostAdapter rewinds.
                0 -> post = PostAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PostQueryData(
            post = post
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostQueryData
    ) {
        writer.name("post")
        PostAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.post)
    }
}
