/*
 * Describes an Apollo GraphQL query that pages through the change-log events of one conversation.
 * The document text, operation id and root selections tell Apollo what to send and how to read the
 * reply. serializeVariables fills the four $-variables, and ConversationsAdapter2 turns the
 * response into ConversationsData. equals and hashCode cover every variable, so two queries with
 * the same arguments count as the same operation.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationsAdapter2
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.ConversationChangeLogSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.CcaasConversationChangeLogViewBoolExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.QueryRootType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.adapter.ConversationEventBoolExpAdapter

class ConversationChangeLogsQuery(
    val conversationId: String,
    val limit: Int,
    val offset: Int,
    val filter: CcaasConversationChangeLogViewBoolExp,
) : Query<ConversationsData> {

    override fun adapter(): Adapter<ConversationsData> = ConversationsAdapter2.obj()

    /**
     * Selects at most one conversation by id (limit 1) and its change logs in ascending created_at
     * order, paged by $limit and $offset and narrowed by $filter; aliases rename the snake_case
     * columns to camelCase keys.
     */
    override fun document(): String =
        "query ConversationChangeLogsQuery(\$conversationId: String!, \$limit: Int!, \$offset: Int!, \$filter: ccaas_conversation_conversation_change_log_view_bool_exp!) { conversations: ccaas_conversation_conversation_view(where: { id: { _eq: \$conversationId }  } , limit: 1) { events: conversation_change_logs(limit: \$limit, offset: \$offset, order_by: [{ created_at: asc } ], where: \$filter) { __typename ...ConversationChangeLogFragment } } }  fragment ConversationChangeLogFragment on ccaas_conversation_conversation_change_log_view { id conversationId: conversation_id createdAt: created_at eventType: event_type actorId: actor_id actorType: actor_type actorValue: actor_value fromId: from_id fromValue: from_value toId: to_id toValue: to_value metadata }"

    /**
     * Operation id returned as is; Apollo can send it in place of the document text when persisted
     * queries are in use.
     */
    override fun id(): String = "363da56e3617fe709caf08c8573bacb4f9ab3a1ad6498aa35fb5dbb47d76f968"

    override fun name(): String = "ConversationChangeLogsQuery"

    /**
     * The root selections from ConversationChangeLogSelections describe the response shape to
     * Apollo, for example for its normalized cache.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = QueryRootType.type
        )
            .selections(ConversationChangeLogSelections.selections)
            .build()

    /**
     * Each name written here must match a $-variable in document(); for example, limit 20 with
     * offset 40 asks for the third page of 20 events.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)

        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, limit)
        writer.name("offset")
        IntAdapter.toJson(writer, customScalarAdapters, offset)

        writer.name("filter")
        // filter is written through ConversationEventBoolExpAdapter as a nested JSON object.
        ConversationEventBoolExpAdapter.obj().toJson(writer, customScalarAdapters, filter)
    }

    override fun toString(): String = "ConversationChangeLogsQuery(conversationId=$conversationId, limit=$limit, offset=$offset, filter=$filter)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationChangeLogsQuery) return false

        if (conversationId != other.conversationId) return false
        if (limit != other.limit) return false
        if (offset != other.offset) return false
        if (filter != other.filter) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, using the usual 31 multiplier, so
     * queries that are equal also hash equal.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + limit
        result = 31 * result + offset
        result = 31 * result + filter.hashCode()
        return result
    }
}
