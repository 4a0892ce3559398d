/*
 * Converts the top-level data of the active-conversations-count result to and from
 * ActiveConversationsCountData. That data is a single "conversations" object, which this adapter
 * hands to ConversationAggregateAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ActiveConversationCountConversation
import com.brarotro.conversations.sdk.internal.graphql.conversations.ActiveConversationsCountData

object ConversationHolderAdapter : Adapter<ActiveConversationsCountData> {
    val RESPONSE_NAMES = listOf("conversations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveConversationsCountData {
        var conversations: ActiveConversationCountConversation? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) opens the nested object and buffers it, because
                // ConversationAggregateAdapter rewinds inside it. A repeated "conversations" key
                // keeps the last object read.
                0 -> conversations = ConversationAggregateAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without a "conversations" key the variable stays null and !! throws
        // NullPointerException.
        return ActiveConversationsCountData(conversations = conversations!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ActiveConversationsCountData,
    ) {
        writer.name("conversations")
        ConversationAggregateAdapter.obj(true)
            .toJson(writer, customScalarAdapters, value.conversations)
    }
}
