/*
 * Maps the mainComment array of the subscription payload to MainCommentSubscriptionData, with
 * DateRangeAdapter decoding and encoding each element.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentReplies
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentSubscriptionData

object MainCommentAdapter3: Adapter<MainCommentSubscriptionData> {

    val RESPONSE_NAMES = listOf("mainComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainCommentSubscriptionData {

        var mainComment: List<MainCommentReplies>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // DateRangeAdapter reads its keys in one pass, so obj(false) suffices; the buffering
            // the nested item adapters need is applied inside DateRangeAdapter.
            mainComment = DateRangeAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        }
        // A missing mainComment key makes the !! throw; an empty array becomes an empty list.
        return MainCommentSubscriptionData(mainComment!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainCommentSubscriptionData) {
        val __mainComment = value.mainComment
        writer.name("mainComment")
        // Writing uses the same adapter chain as reading, so both directions share one element
        // layout.
        DateRangeAdapter.obj(false).list().toJson(writer, customScalarAdapters, __mainComment)
    }
}
