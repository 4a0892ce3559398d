/*
 * Reads and writes EmailQueryData as an object holding a "conversations" array. EmailsAdapter
 * handles each element, and ParticipantAdapter handles each email inside an element.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEmails
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailQueryData

object ConversationsAdapter : Adapter<EmailQueryData> {

    val RESPONSE_NAMES = listOf("conversations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailQueryData {
        var conversations: List<ConversationEmails>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // For {"conversations":[{"emails":[]}]} this yields one ConversationEmails with no
                // emails. obj(false) is enough here because EmailsAdapter never rewinds.
                0 -> conversations = EmailsAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The !! throws when the key is absent. A repeated "conversations" key would replace the
        // first list.
        return EmailQueryData(conversations!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailQueryData) {
        writer.name("conversations")
        EmailsAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.conversations)
    }
}
