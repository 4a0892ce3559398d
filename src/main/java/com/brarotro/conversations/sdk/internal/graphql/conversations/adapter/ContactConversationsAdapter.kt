/*
 * Reads and writes a ConversationsSubscriptionData2 as an object with a single "conversations"
 * array. Each element of that array goes to ContactEmailsAdapter, which passes every "emails"
 * entry on to ContactNodeAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEmailsWrapper
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsSubscriptionData2

object ContactConversationsAdapter : Adapter<ConversationsSubscriptionData2> {

    val RESPONSE_NAMES = listOf("conversations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationsSubscriptionData2 {
        var conversations: List<ConversationEmailsWrapper>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) adds the object begin and end calls around each element without
                // buffering it, since ContactEmailsAdapter reads straight through and never
                // rewinds. If a second "conversations" key appears, it replaces the earlier list.
                0 -> conversations = ContactEmailsAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response with no "conversations" key leaves the variable null, and the !! throws. An
        // empty array gives an empty list and passes.
        return ConversationsSubscriptionData2(conversations!!)
    }

    /**
     * Writes only the name and its value, so the caller must already have opened the enclosing
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationsSubscriptionData2) {
        writer.name("conversations")
        ContactEmailsAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.conversations)
    }
}
