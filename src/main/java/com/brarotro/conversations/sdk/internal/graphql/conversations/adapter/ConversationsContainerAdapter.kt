/*
 * Maps the conversations query data, a "conversations" array, to ConversationsQueryData. Each
 * element is read by NotesContainerAdapter, which in turn reads each conversation's notes with
 * ConversationRefAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.Conversation2
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsQueryData

object ConversationsContainerAdapter : Adapter<ConversationsQueryData> {
    val RESPONSE_NAMES = listOf("conversations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationsQueryData {
        var conversations: List<Conversation2>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Plain obj() without buffering is enough here, because NotesContainerAdapter
                // reads its object in one pass. list() reads the JSON array element by element, so
                // [] gives an empty list.
                0 -> conversations = NotesContainerAdapter.obj().list().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break@loop
            }
        }

        // If the key never appears, the list stays null and !! throws NullPointerException.
        return ConversationsQueryData(conversations = conversations!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConversationsQueryData,
    ) {
        writer.name("conversations")
        NotesContainerAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.conversations)
    }
}
