/*
 * Reads and writes a MainComment, which carries only a childComments list, by handing each list
 * element to ChildCommentEdgeAdapter through obj(true).list(). fromJson scans names until
 * selectName returns anything other than 0, then requires that the list was seen. toJson writes
 * the childComments name followed by the list and leaves the enclosing braces to whatever wraps
 * this adapter, such as the obj(false) in MainCommentAdapter2.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ChildCommentEdge
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainComment

object ChildCommentsAdapter: Adapter<MainComment> {
    val RESPONSE_NAMES = listOf("childComments")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MainComment {
        // Null until the field is read; a missing field makes the !! below throw.
        var childComments: List<ChildCommentEdge>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) because ChildCommentEdgeAdapter rewinds to read its fragment.
                0 -> childComments = ChildCommentEdgeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MainComment(
            childComments = childComments!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MainComment
    ) {
        writer.name("childComments")
        // Writes each element as an object using ChildCommentEdgeAdapter.
        ChildCommentEdgeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.childComments)
    }
}
