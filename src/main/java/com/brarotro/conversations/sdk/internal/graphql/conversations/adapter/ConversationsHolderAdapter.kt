/*
 * Maps the conversations subscription data, a "conversations" array, to
 * ConversationsSubscriptionData3. Each element is read with NotesHolderAdapter, whose notes are
 * read by ThreadAdapter. Writing mirrors reading: the key, then the array through the same adapter
 * chain.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationNotes
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsSubscriptionData3

object ConversationsHolderAdapter : Adapter<ConversationsSubscriptionData3> {
    val RESPONSE_NAMES = listOf("conversations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationsSubscriptionData3 {
        var conversations: List<ConversationNotes>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens each array element as an object without buffering, since
                // NotesHolderAdapter reads its fields in one pass.
                0 -> conversations = NotesHolderAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response with no "conversations" key makes !! throw NullPointerException.
        return ConversationsSubscriptionData3(conversations = conversations!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationsSubscriptionData3) {
        writer.name("conversations")
        NotesHolderAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.conversations)
    }
}
