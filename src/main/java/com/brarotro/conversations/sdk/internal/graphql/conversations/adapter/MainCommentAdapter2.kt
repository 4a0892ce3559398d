/*
 * Handles the top-level data holding the mainComment list, reading and writing each element with
 * ChildCommentsAdapter, so the path runs from MainCommentData to each MainComment and on to its
 * ChildCommentEdge entries. Elements are wrapped in obj(false), which adds the object braces
 * without buffering, and in list(), which handles the array. A missing mainComment field leaves
 * the variable null, and the !! that builds MainCommentData throws.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentData
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainComment

object MainCommentAdapter2: Adapter<MainCommentData> {
    val RESPONSE_NAMES = listOf("mainComment")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MainCommentData {
        // Holds a list even though the field name is singular, so the JSON value must be an array.
        var mainComment: List<MainComment>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element is read by ChildCommentsAdapter, which reads its fields directly
                // without rewinding, so obj(false) is used.
                0 -> mainComment = ChildCommentsAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MainCommentData(
            mainComment = mainComment!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MainCommentData
    ) {
        writer.name("mainComment")
        ChildCommentsAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.mainComment)
    }
}
