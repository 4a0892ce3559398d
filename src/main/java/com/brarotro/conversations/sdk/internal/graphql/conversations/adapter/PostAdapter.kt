/*
 * Converts a PostItem by first reading only __typename, then rewinding to the start of the same
 * JSON object so that SocialPostFragmentAdapter reads it again as a whole. PostHolderAdapter
 * supplies the buffering reader this needs by wrapping it in obj(true). toJson writes __typename
 * and then hands the writer, still inside the same object, to SocialPostFragmentAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.PostItem
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialPostFragmentAdapter

object PostAdapter: Adapter<PostItem> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PostItem {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, SocialPostFragmentAdapter would begin where the loop stopped and
        // miss the fields already passed.
        reader.rewind()
        val socialPostFragment = SocialPostFragmentAdapter.fromJson(reader, customScalarAdapters)
        return PostItem(
            __typename = __typename!!,
            socialPostFragment = socialPostFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostItem
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        SocialPostFragmentAdapter.toJson(writer, customScalarAdapters, value.socialPostFragment)
    }
}
