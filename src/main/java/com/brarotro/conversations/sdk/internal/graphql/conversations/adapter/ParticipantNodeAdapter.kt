/*
 * Produces an EmailEdge from one email object. It reads __typename, rewinds the buffered object,
 * and lets MessageAdapter.readMessage fill in the message fragment from the same fields. toJson
 * writes __typename and then the fragment into one shared object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailEdge
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.MessageAdapter

object ParticipantNodeAdapter : Adapter<EmailEdge> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailEdge {
        var typename: String? = null
        loop@ while (true) {
            // __typename is the only name matched. The loop ends at the first selectName result
            // that is not 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from the start
        reader.rewind()
        // This reread works because ParticipantEmailsAdapter wraps this adapter with obj(true), so
        // the object is buffered and can be rewound.
        val emailMessageFragment = MessageAdapter.readMessage(reader, customScalarAdapters)
        // An object lacking __typename makes the !! throw once the fragment has already been read.
        return EmailEdge(typename!!, emailMessageFragment)
    }

    /**
     * The enclosing object comes from the obj(true) wrapper in ParticipantEmailsAdapter, so this
     * method writes only the fields themselves.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailEdge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MessageAdapter.RESPONSE_NAMES
        MessageAdapter.writeMessage(writer, customScalarAdapters, value.emailMessageFragment)
    }
}
