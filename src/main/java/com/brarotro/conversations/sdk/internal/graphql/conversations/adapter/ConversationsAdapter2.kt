/*
 * Maps the response's conversations array to ConversationsData, with each element decoded and
 * encoded by EventsAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEvents
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsData

object ConversationsAdapter2: Adapter<ConversationsData> {

    val RESPONSE_NAMES = listOf("conversations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationsData {

        var conversations: List<ConversationEvents>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(false) is enough because EventsAdapter reads its keys in one pass and never
            // rewinds; list() expects a JSON array, which may be empty.
            conversations = EventsAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        }
        // A missing conversations key makes the !! throw, while an empty array yields an empty
        // list.
        return ConversationsData(conversations!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationsData) {
        val __conversations = value.conversations
        writer.name("conversations")
        // Only the key and the array are written; the enclosing braces come from whatever wraps
        // this adapter.
        EventsAdapter.obj(false).list().toJson(writer, customScalarAdapters, __conversations)
    }
}
