/*
 * Turns one object into an EmailDraft in three steps: it reads __typename, rewinds, and then lets
 * EmailDraftFragmentAdapter read the draft fragment from that same object. Writing emits
 * __typename first and then the fragment's fields, all into one object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailDraft
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EmailDraftFragmentAdapter

object ConversationEdgeAdapter : Adapter<EmailDraft> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailDraft {
        var typeName: String? = null
        loop@ while (true) {
            // Scanning stops at the first name that selectName does not report as index 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from the start
        reader.rewind()
        // The rewind above needs a reader over a buffered object, such as the one an obj(true)
        // wrapper supplies.
        val emailDraftFragment = EmailDraftFragmentAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes the !! throw, but only after the fragment has already been
        // read.
        return EmailDraft(typeName!!, emailDraftFragment)
    }

    /**
     * Writes into an object that is already open. The caller or an obj() wrapper supplies
     * beginObject and endObject.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailDraft) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        EmailDraftFragmentAdapter.fieldNames
        EmailDraftFragmentAdapter.toJson(writer, customScalarAdapters, value.emailDraftFragment)
    }
}
