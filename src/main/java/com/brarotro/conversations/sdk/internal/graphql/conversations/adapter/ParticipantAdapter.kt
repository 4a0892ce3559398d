/*
 * Builds an EmailItem from one email object. It first reads __typename, then rewinds so
 * MessageAdapter.readMessage can read the message fragment from the same object. Writing mirrors
 * this: __typename first, then the fragment fields, all in one object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailItem
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.MessageAdapter

object ParticipantAdapter : Adapter<EmailItem> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmailItem {
        var typename: String? = null
        loop@ while (true) {
            // Only __typename is recognised. The first selectName result other than 0 ends the
            // scan.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment adapter reads the same object again from the start
        reader.rewind()
        // The rewind above depends on EmailsAdapter having wrapped this adapter with obj(true),
        // which buffers the object.
        val emailMessageFragment = MessageAdapter.readMessage(reader, customScalarAdapters)
        // If __typename was absent, the !! throws after the fragment has already been parsed.
        return EmailItem(typename!!, emailMessageFragment)
    }

    /**
     * No beginObject or endObject is called here. The obj(true) wrapper in EmailsAdapter supplies
     * the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EmailItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MessageAdapter.RESPONSE_NAMES
        MessageAdapter.writeMessage(writer, customScalarAdapters, value.emailMessageFragment)
    }
}
