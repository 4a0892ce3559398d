/*
 * Reads a ChildCommentEdge in two passes over the same JSON object. The first pass keeps only
 * "__typename"; after a rewind, the social comment fragment adapter reads the whole object.
 * Writing mirrors this: it puts "__typename" first and then lets the fragment writer add its
 * fields through the same writer.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ChildCommentEdge
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragmentAdapter

/**
 * Produces a ChildCommentEdge from a type name plus a social comment fragment read from the same
 * object.
 */
object ChildCommentEdgeAdapter: Adapter<ChildCommentEdge> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChildCommentEdge {
        // Null here after the loop means no "__typename", and the !! below throws.
        var typeName: String? = null
        while (true) {
            // selectName gives the position of a wanted name in RESPONSE_NAMES, so 0 means
            // "__typename". Any other result ends the scan, and a repeated "__typename" keeps the
            // last value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter must see the whole object, so the reader goes back to its start
        // after "__typename" is located.
        reader.rewind()
        val socialCommentFragment = SocialCommentFragmentAdapter.readSocialCommentFragment(reader, customScalarAdapters)
        return ChildCommentEdge(
            __typename = typeName!!,
            socialCommentFragment = socialCommentFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChildCommentEdge
    ) {
        // No beginObject or endObject is written here, so the writer must already be inside an
        // open object when toJson runs.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields follow "__typename" in the same object.
        SocialCommentFragmentAdapter.writeSocialCommentFragment(writer, customScalarAdapters, value.socialCommentFragment)
    }
}
