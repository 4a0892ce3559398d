/*
 * Maps one conversation object to ConversationEmails through its "emails" array. Each entry goes
 * to ParticipantAdapter, both when reading and when writing.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEmails
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailItem

object EmailsAdapter : Adapter<ConversationEmails> {

    val RESPONSE_NAMES = listOf("emails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationEmails {
        var emails: List<EmailItem>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers every email object. ParticipantAdapter relies on this when it
                // rewinds to read the message fragment.
                0 -> emails = ParticipantAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An absent "emails" key throws at the !!. An empty array gives an empty list.
        return ConversationEmails(emails!!)
    }

    /**
     * Writes only the field name and value, relying on the caller to have opened the enclosing
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationEmails) {
        writer.name("emails")
        ParticipantAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.emails)
    }
}
