/*
 * Decodes and encodes an Agent2 by reading its __typename and then handing the same JSON object to
 * ConversationAgentFragmentAdapter for the fragment's fields. The second read needs a rewindable
 * reader, which the obj(true) wrapper in AgentWrapperAdapter supplies by buffering the object.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.Agent2
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationAgentFragmentAdapter

object AgentAdapter: Adapter<Agent2> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Agent2 {

        var __typename: String? = null
        // selectName returns 0 for __typename and -1 once the object ends, skipping any other key,
        // so this loop consumes the whole object; a repeated key keeps its last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val conversationAgentFragment = ConversationAgentFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Throws through !! if the object carried no __typename.
        return Agent2(__typename!!,conversationAgentFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Agent2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        val responseNames = ConversationAgentFragmentAdapter.RESPONSE_NAMES
        // Fragment fields are written into the same object right after __typename, keeping the
        // flat shape that fromJson reads.
        ConversationAgentFragmentAdapter.toJson(writer, customScalarAdapters, value.conversationAgentFragment)
    }
}
