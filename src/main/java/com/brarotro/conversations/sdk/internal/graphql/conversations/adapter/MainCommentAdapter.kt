/*
 * PostNodeAdapter parses and writes each "mainComment" element, wrapped in a buffering object
 * adapter inside a list adapter. The root requires the key to be present.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentQueryData
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainComment2

/**
 * Root adapter for MainCommentQueryData, which holds a "mainComment" array of MainComment2.
 */
object MainCommentAdapter : Adapter<MainCommentQueryData> {

    val RESPONSE_NAMES = listOf("mainComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainCommentQueryData {
        var mainComment: List<MainComment2>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) reads each element object in full before PostNodeAdapter parses it, so
                // that adapter can step back through the object. If the key repeats, the later
                // list overwrites the earlier one.
                0 -> mainComment = PostNodeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If "mainComment" never appeared, the !! throws. {"mainComment": []} gives an empty list.
        return MainCommentQueryData(mainComment!!)
    }

    /**
     * Emits the name and the array into an object the caller has already begun.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainCommentQueryData) {
        writer.name("mainComment")
        PostNodeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.mainComment)
    }
}
