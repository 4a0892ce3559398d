/*
 * Reads and writes a LastMessage in a single pass over the object's __typename, id and
 * voice_client_type keys, with no fragment and no rewind.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.LastMessage

object VoiceClientAdapter: Adapter<LastMessage> {

    /**
     * Positions here are the branch numbers in fromJson; voice_client_type is the JSON key for
     * voiceClientType.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "voice_client_type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastMessage {

        var __typename: String? = null
        var id: String? = null
        var voiceClientType: Int? = null
        while(true){
            // Keys can come in any order; -1 at the end of the object exits through else, and
            // unknown keys are skipped.
            when(reader.selectName(RESPONSE_NAMES)){
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableIntAdapter lets voice_client_type be JSON null, and an absent key also
                // leaves voiceClientType null.
                2 -> voiceClientType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename and id are required and throw through !! when missing.
        return LastMessage(__typename!!, id!!, voiceClientType)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastMessage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("voice_client_type")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.voiceClientType)
    }
}
