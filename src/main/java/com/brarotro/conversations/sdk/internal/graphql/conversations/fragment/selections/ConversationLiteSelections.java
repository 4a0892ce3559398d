/*
 * Declares a reduced conversation field list in which none of the sixteen fields is wrapped in
 * CompiledNotNullType, so any of them may come back null.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.BooleanScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ConversationLiteSelections {

    /**
     * The schema names and aliases match ConversationSelections field for field, in the same
     * order. Only id, status, priority, summary and topic keep their schema name as the response
     * key. Others map, for example, conversation_channel to conversationChannel and
     * is_multichannel to isMultichannel. The status, priority and conversation_channel fields are
     * Ints, is_internal and is_multichannel are Booleans, and created_at and updated_at are
     * timestamps.
     */
    public static final List<CompiledSelection> fields = CollectionsKt.listOf(
            new CompiledField.Builder("id", StringScalarType.type).build(),
            AliasedFieldFactory.aliasedField("short_id", StringScalarType.type, "shortId"),
            AliasedFieldFactory.aliasedField("agent_id", StringScalarType.type, "agentId"),
            AliasedFieldFactory.aliasedField("author_agent_id", StringScalarType.type, "authorAgentId"),
            new CompiledField.Builder("status", IntScalarType.type).build(),
            FieldFactory.field("priority", IntScalarType.type),
            FieldFactory.field("summary", StringScalarType.type),
            FieldFactory.field("topic", StringScalarType.type),
            AliasedFieldFactory.aliasedField("conversation_channel", IntScalarType.type, "conversationChannel"),
            AliasedFieldFactory.aliasedField("queue_id", StringScalarType.type, "queueId"),
            AliasedFieldFactory.aliasedField("customer_id", StringScalarType.type, "customerId"),
            AliasedFieldFactory.aliasedField("form_id", StringScalarType.type, "formId"),
            new CompiledField.Builder("is_internal", BooleanScalarType.type).alias("isInternal").build(),
            AliasedFieldFactory.aliasedField("is_multichannel", BooleanScalarType.type, "isMultichannel"),
            new CompiledField.Builder("created_at", TimestampScalarType.type).alias("createdAt").build(),
            AliasedFieldFactory.aliasedField("updated_at", TimestampScalarType.type, "updatedAt"));
}
