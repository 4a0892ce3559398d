/*
 * Decodes and encodes one ConversationEvent2 by taking its __typename and then reading the same
 * JSON object again through ConversationEventFragmentAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationEvent2
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationEventFragmentAdapter

object EventAdapter: Adapter<ConversationEvent2> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationEvent2 {

        var __typename: String? = null
        // The loop runs until selectName reports the end of the object with -1, skipping every key
        // except __typename.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // This second pass works because EventsAdapter wraps this adapter in obj(true), which
        // buffers the object so rewind can return to its start.
        val conversationChangeLogFragment = ConversationEventFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Throws through !! if __typename was absent.
        return ConversationEvent2(__typename!!, conversationChangeLogFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationEvent2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        val responseNames = ConversationEventFragmentAdapter.fieldNames
        // Fragment fields go into the same object right after __typename; no nested object is
        // opened.
        ConversationEventFragmentAdapter.toJson(writer, customScalarAdapters, value.conversationChangeLogFragment)
    }
}
