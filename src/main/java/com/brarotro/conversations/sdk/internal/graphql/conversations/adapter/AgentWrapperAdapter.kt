/*
 * Reads and writes the subscription payload whose only field is agent, passing the nested object
 * to AgentAdapter.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.Agent2
import com.brarotro.conversations.sdk.internal.graphql.conversations.AgentSubscriptionData

object AgentWrapperAdapter: Adapter<AgentSubscriptionData> {

    val RESPONSE_NAMES = listOf("agent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgentSubscriptionData {

        var agent: Agent2? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) buffers the agent object so AgentAdapter can rewind it, and nullable()
            // turns a JSON null into a null agent.
            agent = AgentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        // An absent agent key also leaves agent null, since no !! is applied here.
        return AgentSubscriptionData(agent)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgentSubscriptionData) {
        val __agent = value.agent
        writer.name("agent")
        // The same obj(true).nullable() chain is used for writing, so a null agent is written as
        // JSON null.
        AgentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, __agent)
    }
}
