/*
 * Converts AgentName2, a user record with a required id and an optional displayName, to and from
 * JSON field by field without any rewind, which is why AgentNamesAdapter can wrap it in
 * obj(false). Fields are matched by name rather than position, and the object is built as soon as
 * selectName returns neither 0 nor 1.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.AgentName2

object UserAdapter: Adapter<AgentName2> {
    val RESPONSE_NAMES = listOf("id", "displayName")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AgentName2 {
        var id: String? = null
        var displayName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter accepts JSON null here, while id uses StringAdapter and
                // must be present, or the !! below throws.
                1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return AgentName2(
                    id = id!!,
                    displayName = displayName
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AgentName2
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("displayName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
}
