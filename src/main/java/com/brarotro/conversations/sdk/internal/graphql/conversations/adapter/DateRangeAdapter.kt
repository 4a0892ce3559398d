/*
 * Reads and writes a MainCommentReplies object holding two lists, lastCreated and lastUpdated,
 * whose elements go through LastCreatedItemAdapter and LastUpdatedItemAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.LastCreated
import com.brarotro.conversations.sdk.internal.graphql.conversations.LastUpdated
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentReplies

object DateRangeAdapter: Adapter<MainCommentReplies> {

    /**
     * The index of each name is its branch number in fromJson, so reordering this list means
     * reordering the when cases.
     */
    val RESPONSE_NAMES = listOf("lastCreated", "lastUpdated")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainCommentReplies {

        var lastCreated: List<LastCreated>? = null
        var lastUpdated: List<LastUpdated>? = null
        // Keys may arrive in any order; selectName returns -1 at the end of the object, which
        // leaves through else, and unlisted keys are skipped.
        while(true){
            when(reader.selectName(RESPONSE_NAMES)){
                // The item adapters rewind to reread fragment fields, so each element is buffered
                // with obj(true).
                0 -> lastCreated = LastCreatedItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                1 -> lastUpdated = LastUpdatedItemAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both lists are required; a missing key makes a !! throw.
        return MainCommentReplies(lastCreated!!, lastUpdated!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainCommentReplies) {
        writer.name("lastCreated")
        LastCreatedItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.lastCreated)
        writer.name("lastUpdated")
        LastUpdatedItemAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.lastUpdated)
    }
}
