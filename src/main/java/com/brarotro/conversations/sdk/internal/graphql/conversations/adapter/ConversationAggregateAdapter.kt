/*
 * Converts one active-conversation-count object between JSON and
 * ActiveConversationCountConversation. It reads only __typename itself and leaves every other
 * field to AggregateFieldAdapter. Reading scans the object once, rewinds, and lets the fragment
 * scan it again. That needs a reader that supports rewind, which is why ConversationHolderAdapter
 * wraps this adapter with obj(true).
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ActiveConversationCountConversation
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.AggregateFieldAdapter

object ConversationAggregateAdapter : Adapter<ActiveConversationCountConversation> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActiveConversationCountConversation {
        var __typename: String? = null
        loop@ while (true) {
            // selectName returns 0 for "__typename" and skips any unlisted key. It returns -1 once
            // the object has no more names, which ends the loop. A repeated __typename keeps the
            // last value read.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()

        val activeConversationCountFragment = AggregateFieldAdapter.fromJson(reader, customScalarAdapters)

        // If __typename is absent, the !! throws NullPointerException instead of building a
        // partial object.
        return ActiveConversationCountConversation(__typename!!, activeConversationCountFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActiveConversationCountConversation) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No braces are written here. The fragment's fields go into the same open object that the
        // obj wrapper began.
        AggregateFieldAdapter.toJson(writer, customScalarAdapters, value.activeConversationCountFragment)
    }
}
