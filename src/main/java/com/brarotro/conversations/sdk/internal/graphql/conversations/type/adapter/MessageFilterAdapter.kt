/*
 * Serializes a DraftViewBoolExp filter into a GraphQL request and refuses to read one back. toJson
 * visits the properties in ascending alphabetical key order. For each one marked Optional.Present,
 * it writes the key and delegates the unwrapped value to a comparison adapter or a nested filter
 * adapter, while Absent properties produce no key. The _and, _or and _not combinators recurse into
 * this adapter. The conversation key passes into ConversationFilterAdapter, whose drafts key leads
 * back here, so serialization can bounce between the two to the depth of the value.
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
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.DraftViewBoolExp

/**
 * @see com.brarotro.conversations.sdk.internal.graphql.conversations.type.DraftViewBoolExp
 */
internal object MessageFilterAdapter : Adapter<DraftViewBoolExp> {
    /**
     * Always throws via AdapterUtils.illegalState, because the filter only ever flows from client
     * to server.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftViewBoolExp {
        throw AdapterUtils.illegalState(
            reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position"
        )
    }

    /**
     * Writes member entries only. beginObject and endObject come from the obj() wrapper the caller
     * puts around this adapter, which is also how every nested filter below is framed.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraftViewBoolExp) {
        // Example: or = Present(listOf(d1)) writes "_or": [{…d1…}], or = Present(null) writes
        // "_or": null, and Absent leaves the key out. Each element is framed by its own obj().
        if (value.and is Optional.Present) {
            writer.name("_and")
            MessageFilterAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.and)
        }
        if (value.not is Optional.Present) {
            writer.name("_not")
            MessageFilterAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.not)
        }
        if (value.or is Optional.Present) {
            writer.name("_or")
            MessageFilterAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.or)
        }
        // Only a Present(null) value is written, as "agent": null. Any non-null value is passed to
        // EmptyInputAdapter.toJson, which throws.
        if (value.agent is Optional.Present) {
            writer.name("agent")
            EmptyInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.agent)
        }
        // agent_address and customer_address are string comparisons like the id columns, each in
        // its own obj() under its snake_case key.
        if (value.agentAddress is Optional.Present) {
            writer.name("agent_address")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.agentAddress)
        }
        if (value.agentId is Optional.Present) {
            writer.name("agent_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.agentId)
        }
        if (value.content is Optional.Present) {
            writer.name("content")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.content)
        }
        // ConversationFilterAdapter writes the nested conversation filter, and its drafts key
        // calls back into this adapter for deeper levels.
        if (value.conversation is Optional.Present) {
            writer.name("conversation")
            ConversationFilterAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.conversation)
        }
        if (value.conversationId is Optional.Present) {
            writer.name("conversation_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.conversationId)
        }
        // created_at and updated_at use DateTimeComparisonExpressionAdapter, while every other
        // scalar key in this adapter goes through StringComparisonExpressionAdapter.
        if (value.createdAt is Optional.Present) {
            writer.name("created_at")
            DateTimeComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.createdAt)
        }
        if (value.customerAddress is Optional.Present) {
            writer.name("customer_address")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.customerAddress)
        }
        if (value.id is Optional.Present) {
            writer.name("id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.id)
        }
        if (value.inReplyTo is Optional.Present) {
            writer.name("in_reply_to")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.inReplyTo)
        }
        if (value.subject is Optional.Present) {
            writer.name("subject")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.subject)
        }
        if (value.updatedAt is Optional.Present) {
            writer.name("updated_at")
            DateTimeComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.updatedAt)
        }
    }
}
