/*
 * Reads and writes ConversationsData2 as an object with a "conversations" array.
 * ParticipantEmailsAdapter takes each element, and ParticipantNodeAdapter takes each email within
 * an element.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEmails2
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsData2

object ParticipantConversationsAdapter : Adapter<ConversationsData2> {

    val RESPONSE_NAMES = listOf("conversations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationsData2 {
        var conversations: List<ConversationEmails2>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // For {"conversations":[{"emails":[]},{"emails":[]}]} this gives two
                // ConversationEmails2 with no emails each. obj(false) is used because
                // ParticipantEmailsAdapter reads forward only.
                0 -> conversations = ParticipantEmailsAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing "conversations" key makes the !! throw. An empty array passes as an empty
        // list.
        return ConversationsData2(conversations!!)
    }

    /**
     * Writes only the field name and value, so the caller must already have opened the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationsData2) {
        writer.name("conversations")
        ParticipantEmailsAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.conversations)
    }
}
