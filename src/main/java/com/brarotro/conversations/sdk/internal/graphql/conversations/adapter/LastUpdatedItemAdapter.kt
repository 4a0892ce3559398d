/*
 * Decodes one lastUpdated entry from its __typename plus the SocialCommentFragmentAdapter fields
 * of the same object, and writes them back as one flat object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.LastUpdated
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragmentAdapter

object LastUpdatedItemAdapter: Adapter<LastUpdated> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastUpdated {

        var __typename: String? = null
        // selectName skips every key but __typename and returns -1 at the object's end, which ends
        // the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // Rewinding back to the object's start is possible only because DateRangeAdapter buffers
        // each element with obj(true).
        val socialCommentFragment = SocialCommentFragmentAdapter.readSocialCommentFragment(reader, customScalarAdapters)
        // Throws through !! if the object had no __typename.
        return LastUpdated(__typename!!,socialCommentFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastUpdated) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        val responseNames = SocialCommentFragmentAdapter.RESPONSE_NAMES
        // Fragment fields are appended after __typename in the same object, the layout fromJson
        // expects.
        SocialCommentFragmentAdapter.writeSocialCommentFragment(writer, customScalarAdapters, value.socialCommentFragment)
    }
}
