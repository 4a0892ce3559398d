/*
 * Converts the single-field response object holding agentNames to and from JSON, handing each list
 * element to UserAdapter wrapped in obj(false) and list(). Reading loops over field names until
 * selectName returns anything other than 0, then builds AgentNamesData. Writing emits the same
 * field name followed by the serialized list.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.AgentName2
import com.brarotro.conversations.sdk.internal.graphql.conversations.AgentNamesData

object AgentNamesAdapter: Adapter<AgentNamesData> {
    val RESPONSE_NAMES = listOf("agentNames")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AgentNamesData {
        // Stays null unless the agentNames field appears, and the !! below then throws, so a
        // response without that field fails here instead of producing partial data.
        var agentNames: List<AgentName2>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false): UserAdapter never rewinds, so no buffering is needed.
                0 -> agentNames = UserAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AgentNamesData(
            agentNames = agentNames!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AgentNamesData
    ) {
        writer.name("agentNames")
        UserAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.agentNames)
    }
}
