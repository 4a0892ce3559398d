/*
 * Serializes a NoteViewBoolExp filter into a GraphQL request and refuses to parse one. toJson
 * writes each Optional.Present property under its snake_case key in ascending alphabetical order,
 * and skips Absent properties entirely. The _and, _or and _not combinators recurse into this
 * adapter. The conversation key hands off to ConversationFilterAdapter, whose notes key returns
 * here, so the two adapters alternate for as long as the filter value nests. The enclosing JSON
 * object is opened and closed by the obj() wrapper around each call.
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
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.NoteViewBoolExp

/**
 * @see com.brarotro.conversations.sdk.internal.graphql.conversations.type.NoteViewBoolExp
 */
internal object EventFilterAdapter : Adapter<NoteViewBoolExp> {
    /**
     * Always throws via AdapterUtils.illegalState, because this input type is never read from a
     * response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoteViewBoolExp {
        throw AdapterUtils.illegalState(
            reader, "reader", customScalarAdapters, "customScalarAdapters",
            "Input type used in output position"
        )
    }

    /**
     * Emits only member keys and values. The surrounding object braces come from the caller's
     * obj() wrapper, and each nested filter below gets its own obj() wrapper in turn.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoteViewBoolExp) {
        // Example: and = Present(listOf(n1, n2)) writes "_and": [{…n1…}, {…n2…}], Present(null)
        // writes "_and": null, and Absent writes nothing.
        if (value.and is Optional.Present) {
            writer.name("_and")
            EventFilterAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.and)
        }
        if (value.not is Optional.Present) {
            writer.name("_not")
            EventFilterAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.not)
        }
        if (value.or is Optional.Present) {
            writer.name("_or")
            EventFilterAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.or)
        }
        // Only Present(null) gets through here, written as "agent": null by nullable(). A non-null
        // value reaches EmptyInputAdapter.toJson, which throws.
        if (value.agent is Optional.Present) {
            writer.name("agent")
            EmptyInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.agent)
        }
        if (value.agentId is Optional.Present) {
            writer.name("agent_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.agentId)
        }
        if (value.content is Optional.Present) {
            writer.name("content")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.content)
        }
        // Nesting a conversation filter here can in turn contain a notes filter that comes back
        // into this adapter.
        if (value.conversation is Optional.Present) {
            writer.name("conversation")
            ConversationFilterAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.conversation)
        }
        if (value.conversationId is Optional.Present) {
            writer.name("conversation_id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.conversationId)
        }
        if (value.createdAt is Optional.Present) {
            writer.name("created_at")
            DateTimeComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.createdAt)
        }
        if (value.id is Optional.Present) {
            writer.name("id")
            StringComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.id)
        }
        // type is compared as an integer through IntComparisonExpressionAdapter, unlike the
        // string-compared id columns.
        if (value.type is Optional.Present) {
            writer.name("type")
            IntComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.type)
        }
        if (value.updatedAt is Optional.Present) {
            writer.name("updated_at")
            DateTimeComparisonExpressionAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.updatedAt)
        }
    }
}
