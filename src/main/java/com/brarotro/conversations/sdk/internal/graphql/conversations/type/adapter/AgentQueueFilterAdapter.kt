/*
 * Serializes a QueueAgentsBoolExp filter into the JSON of a GraphQL request and refuses to read
 * one back. toJson writes only the member keys and values. The caller's obj() wrapper opens and
 * closes the enclosing JSON object, and each nested call below wraps its own adapter in obj() in
 * the same way. Each property is an Optional: Absent properties leave no key, and Present ones are
 * written in ascending alphabetical key order. The _and, _or and _not branches re-enter this same
 * adapter, so a nested filter tree is written to whatever depth the value has.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.AdapterUtils
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueueAgentsBoolExp

internal object AgentQueueFilterAdapter : Adapter<QueueAgentsBoolExp> {
    /**
     * Always throws the exception built by AdapterUtils.illegalState, because, as its message
     * says, an input type cannot be read from a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QueueAgentsBoolExp {
        throw AdapterUtils.illegalState(
            reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QueueAgentsBoolExp) {
        // Example: and = Present(listOf(a, b)) writes "_and": [{…a…}, {…b…}]. and = Present(null)
        // writes "_and": null, because nullable() emits null without calling the inner adapter.
        // Absent writes no key at all.
        if (value.and is Optional.Present) {
            writer.name("_and")
            AgentQueueFilterAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.and)
        }
        if (value.not is Optional.Present) {
            writer.name("_not")
            AgentQueueFilterAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.not)
        }
        if (value.or is Optional.Present) {
            writer.name("_or")
            AgentQueueFilterAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.or)
        }
        if (value.agent is Optional.Present) {
            writer.name("agent")
            EmptyInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.agent)
        }
        if (value.agentId is Optional.Present) {
            writer.name("agent_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.agentId)
        }
        if (value.queue is Optional.Present) {
            writer.name("queue")
            ChannelFilterInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.queue)
        }
        if (value.queueId is Optional.Present) {
            writer.name("queue_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.queueId)
        }
    }
}
