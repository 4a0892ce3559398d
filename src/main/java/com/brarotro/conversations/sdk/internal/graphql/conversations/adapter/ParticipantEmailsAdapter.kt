/*
 * Maps one conversation object to ConversationEmails2 through its "emails" array. It sits between
 * ParticipantConversationsAdapter and ParticipantNodeAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEmails2
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailEdge

object ParticipantEmailsAdapter : Adapter<ConversationEmails2> {

    val RESPONSE_NAMES = listOf("emails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationEmails2 {
        var emails: List<EmailEdge>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each email object, which ParticipantNodeAdapter needs for its
                // rewind before reading the fragment. A repeated "emails" key replaces the earlier
                // list.
                0 -> emails = ParticipantNodeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // {"emails": []} returns an empty list. An object with no "emails" key throws at the !!.
        return ConversationEmails2(emails!!)
    }

    /**
     * Emits the name and the array into an object the caller has already opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationEmails2) {
        writer.name("emails")
        ParticipantNodeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.emails)
    }
}
