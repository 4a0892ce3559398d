/*
 * Turns one email object into an EmailNode. It pairs the object's __typename with a message
 * fragment that MessageAdapter.readMessage builds from the same object. On the way back, it writes
 * both sets of fields into one object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailNode
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.MessageAdapter

object ContactNodeAdapter : Adapter<EmailNode> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailNode {
        var typename: String? = null
        loop@ while (true) {
            // Only __typename is matched here. The loop stops at the first selectName result other
            // than 0.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from the start
        reader.rewind()
        val emailMessageFragment = MessageAdapter.readMessage(reader, customScalarAdapters)
        // If the object had no __typename, the !! throws, even though the fragment has already
        // been read by then.
        return EmailNode(typename!!, emailMessageFragment)
    }

    /**
     * __typename and the fragment fields go into the same object, the one the obj(true) wrapper in
     * ContactEmailsAdapter opens, so no begin or end calls are made here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailNode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MessageAdapter.RESPONSE_NAMES
        MessageAdapter.writeMessage(writer, customScalarAdapters, value.emailMessageFragment)
    }
}
