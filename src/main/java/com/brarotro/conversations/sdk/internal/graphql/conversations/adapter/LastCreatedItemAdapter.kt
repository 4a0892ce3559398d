/*
 * Decodes one lastCreated entry by reading __typename and then rereading the same object with
 * SocialCommentFragmentAdapter, and writes both back into one flat object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.LastCreated
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragmentAdapter

object LastCreatedItemAdapter: Adapter<LastCreated> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastCreated {

        var __typename: String? = null
        // Every key other than __typename is skipped in this pass; those fields are read in the
        // second one.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // The reread requires a buffered reader, which DateRangeAdapter supplies by wrapping this
        // adapter in obj(true).
        val socialCommentFragment = SocialCommentFragmentAdapter.readSocialCommentFragment(reader, customScalarAdapters)
        // A missing __typename makes the !! throw.
        return LastCreated(__typename!!, socialCommentFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastCreated) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        val responseNames = SocialCommentFragmentAdapter.RESPONSE_NAMES
        // Fragment fields follow __typename in the same object, matching the flat shape fromJson
        // reads.
        SocialCommentFragmentAdapter.writeSocialCommentFragment(writer, customScalarAdapters, value.socialCommentFragment)
    }
}
