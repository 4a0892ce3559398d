/*
 * Reads and writes ConversationCallClientTypeData, whose single lastMessage field is an array of
 * LastMessage objects handled by VoiceClientAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationCallClientTypeData
import com.brarotro.conversations.sdk.internal.graphql.conversations.LastMessage

object LastMessageAdapter: Adapter<ConversationCallClientTypeData> {

    val RESPONSE_NAMES = listOf("lastMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationCallClientTypeData {

        var lastMessage: List<LastMessage>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // VoiceClientAdapter reads all its fields in one pass without rewinding, so obj(false)
            // streams each element without buffering it.
            lastMessage = VoiceClientAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        }
        // The lastMessage key is required; if absent the !! throws, while an empty array yields an
        // empty list.
        return ConversationCallClientTypeData(lastMessage!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationCallClientTypeData) {
        writer.name("lastMessage")
        // Only the key and array are written; the enclosing braces come from the wrapping adapter.
        VoiceClientAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.lastMessage)
    }
}
