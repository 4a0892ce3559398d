/*
 * Turns a ConversationViewBoolExp into the JSON object of a GraphQL filter argument and refuses
 * the reverse direction. toJson walks the properties in ascending alphabetical key order. For each
 * one that is Optional.Present, it writes the snake_case key and hands the unwrapped value to the
 * adapter for that property's type, while Absent properties leave no key. The _and, _or and _not
 * combinators recurse into this adapter. The drafts and notes keys descend into
 * MessageFilterAdapter and EventFilterAdapter, whose conversation key leads back here, so a filter
 * tree can alternate between these adapters as deep as the value nests.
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
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationViewBoolExp

/**
 * @see com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationViewBoolExp
 */
internal object ConversationFilterAdapter : Adapter<ConversationViewBoolExp> {
    /**
     * Always throws via AdapterUtils.illegalState, because this filter type is only ever sent,
     * never parsed from a response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationViewBoolExp {
        throw AdapterUtils.illegalState(
            reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position"
        )
    }

    /**
     * Writes members only. The beginObject and endObject around them come from the obj() wrapper
     * the caller places around this adapter, and every nested call below also uses obj(), so each
     * sub-filter becomes its own JSON object. Keeping new keys in alphabetical position keeps the
     * output order predictable.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationViewBoolExp) {
        // _and and _or hold lists of whole filters, and list() writes a JSON array whose elements
        // each pass through this adapter inside obj(). So Present(listOf(f1, f2)) becomes "_and":
        // [{…f1…}, {…f2…}], and Present(emptyList()) becomes "_and": [].
        if (value.and is Optional.Present) {
            writer.name("_and")
            ConversationFilterAdapter.obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.and)
        }
        // _not holds a single nested filter rather than a list, so it is written as one object, or
        // as null when the property is Present(null).
        if (value.not is Optional.Present) {
            writer.name("_not")
            ConversationFilterAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.not
            )
        }
        if (value.or is Optional.Present) {
            writer.name("_or")
            ConversationFilterAdapter.obj().list().nullable().present()
                .toJson(writer, customScalarAdapters, value.or)
        }
        // A Present(null) value writes "agent": null through nullable() without reaching
        // EmptyInputAdapter. A non-null value is passed to EmptyInputAdapter.toJson, which throws
        // after its null check, so null is the only value this key carries without an exception.
        if (value.agent is Optional.Present) {
            writer.name("agent")
            EmptyInputAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.agent
            )
        }
        // Plain scalar columns follow one pattern with three comparison adapters. The id-like and
        // text keys use StringComparisonExpressionAdapter. The timestamps created_at,
        // first_agent_response_at, pending_since and updated_at use
        // DateTimeComparisonExpressionAdapter. The conversation_channel, origin, priority and
        // status keys use IntComparisonExpressionAdapter.
        if (value.agentId is Optional.Present) {
            writer.name("agent_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.agentId
            )
        }
        if (value.authorAgentId is Optional.Present) {
            writer.name("author_agent_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.authorAgentId
            )
        }
        // The nested change-log filter is wrapped in obj(), so whatever
        // ConversationEventBoolExpAdapter writes lands inside its own JSON object under this key.
        if (value.conversationChangeLogs is Optional.Present) {
            writer.name("conversation_change_logs")
            ConversationEventBoolExpAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.conversationChangeLogs
            )
        }
        if (value.conversationChannel is Optional.Present) {
            writer.name("conversation_channel")
            IntComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.conversationChannel
            )
        }
        if (value.createdAt is Optional.Present) {
            writer.name("created_at")
            DateTimeComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.createdAt
            )
        }
        // Behaves like agent: only Present(null) is written without an exception, as "customer":
        // null.
        if (value.customer is Optional.Present) {
            writer.name("customer")
            EmptyInputAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.customer
            )
        }
        if (value.customerId is Optional.Present) {
            writer.name("customer_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.customerId
            )
        }
        // drafts is serialized by MessageFilterAdapter, whose own conversation key calls back into
        // this adapter, so the two recurse into each other for as long as the value nests.
        if (value.drafts is Optional.Present) {
            writer.name("drafts")
            MessageFilterAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.drafts
            )
        }
        if (value.firstAgentResponseAt is Optional.Present) {
            writer.name("first_agent_response_at")
            DateTimeComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.firstAgentResponseAt
            )
        }
        if (value.formId is Optional.Present) {
            writer.name("form_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.formId
            )
        }
        if (value.id is Optional.Present) {
            writer.name("id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.id
            )
        }
        // is_internal, is_multichannel and unread_count all go through ExcludedInputAdapter,
        // wrapped in obj() and nullable() like every other key here.
        if (value.isInternal is Optional.Present) {
            writer.name("is_internal")
            ExcludedInputAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.isInternal
            )
        }
        if (value.isMultichannel is Optional.Present) {
            writer.name("is_multichannel")
            ExcludedInputAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.isMultichannel
            )
        }
        // Goes through UnusedInputAdapter, which throws on any non-null value, so only
        // Present(null) is written, as "messages": null.
        if (value.messages is Optional.Present) {
            writer.name("messages")
            UnusedInputAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.messages
            )
        }
        // notes is serialized by EventFilterAdapter, whose conversation key leads back into this
        // adapter.
        if (value.notes is Optional.Present) {
            writer.name("notes")
            EventFilterAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.notes
            )
        }
        if (value.origin is Optional.Present) {
            writer.name("origin")
            IntComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.origin
            )
        }
        if (value.pendingSince is Optional.Present) {
            writer.name("pending_since")
            DateTimeComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.pendingSince
            )
        }
        if (value.priority is Optional.Present) {
            writer.name("priority")
            IntComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.priority
            )
        }
        if (value.queue is Optional.Present) {
            writer.name("queue")
            ChannelFilterInputAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.queue
            )
        }
        if (value.queueId is Optional.Present) {
            writer.name("queue_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.queueId
            )
        }
        if (value.shortId is Optional.Present) {
            writer.name("short_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.shortId
            )
        }
        if (value.sla is Optional.Present) {
            writer.name("sla")
            InputTypeAdapterB.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.sla
            )
        }
        if (value.status is Optional.Present) {
            writer.name("status")
            IntComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.status
            )
        }
        if (value.summary is Optional.Present) {
            writer.name("summary")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.summary
            )
        }
        if (value.topic is Optional.Present) {
            writer.name("topic")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.topic
            )
        }
        if (value.unreadCount is Optional.Present) {
            writer.name("unread_count")
            ExcludedInputAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.unreadCount
            )
        }
        // updated_at is the last key in alphabetical order. After this block returns, control goes
        // back to the caller's obj() wrapper, which closes the object.
        if (value.updatedAt is Optional.Present) {
            writer.name("updated_at")
            DateTimeComparisonExpressionAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.updatedAt
            )
        }
    }
}
