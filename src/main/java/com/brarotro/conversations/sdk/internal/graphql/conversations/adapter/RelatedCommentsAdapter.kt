/*
 * Converts RelatedCommentsData, a wrapper around the relatedComments list, by reading each element
 * through CommentAdapter wrapped in obj(true) and list(). Each element is therefore buffered
 * before CommentAdapter reads __typename and rewinds for the fragment. fromJson loops until
 * selectName returns anything other than 0 and then requires the list. toJson writes the field
 * name and serializes the list with the same adapter chain.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.RelatedComment
import com.brarotro.conversations.sdk.internal.graphql.conversations.RelatedCommentsData

object RelatedCommentsAdapter: Adapter<RelatedCommentsData> {
    val RESPONSE_NAMES = listOf("relatedComments")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RelatedCommentsData {
        // The local name differs from the relatedComments property it fills. It stays null if the
        // field never appears, and the !! below then throws.
        var commentData: List<RelatedComment>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) lets each element use rewind, which CommentAdapter relies on to read
                // its fragment.
                0 -> commentData = CommentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RelatedCommentsData(
            relatedComments = commentData!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RelatedCommentsData
    ) {
        writer.name("relatedComments")
        CommentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.relatedComments)
    }
}
