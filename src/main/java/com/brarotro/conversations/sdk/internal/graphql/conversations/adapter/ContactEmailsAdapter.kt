/*
 * Maps one conversation object to a ConversationEmailsWrapper through its "emails" array, and
 * writes it back the same way. It sits between ContactConversationsAdapter and ContactNodeAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEmailsWrapper
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailNode

object ContactEmailsAdapter : Adapter<ConversationEmailsWrapper> {

    val RESPONSE_NAMES = listOf("emails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationEmailsWrapper {
        var emails: List<EmailNode>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each email object before ContactNodeAdapter sees it.
                // ContactNodeAdapter needs this because it rewinds to read the same object a
                // second time for its fragment.
                0 -> emails = ContactNodeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // For {"emails": []} this returns an empty list. With no "emails" key at all, the !!
        // throws.
        return ConversationEmailsWrapper(emails!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationEmailsWrapper) {
        writer.name("emails")
        ContactNodeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.emails)
    }
}
