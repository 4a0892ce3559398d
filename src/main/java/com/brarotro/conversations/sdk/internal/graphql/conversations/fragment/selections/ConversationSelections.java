/*
 * Declares the full conversation field list. It has the same sixteen schema names and aliases as
 * ConversationLiteSelections, but seven of the fields are marked non-null.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.BooleanScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ConversationSelections {

    /**
     * The non-null fields are id, status, priority, conversation_channel, is_multichannel,
     * created_at and updated_at. The other nine, including is_internal, stay nullable. Changing
     * one of these wrappers changes whether a null for that field is accepted in a response. For
     * example, a null updatedAt is allowed by the reduced list but not by this one.
     */
    public static final List<CompiledSelection> fields = CollectionsKt.listOf(
            new CompiledField.Builder("id", new CompiledNotNullType(StringScalarType.type)).build(),
            AliasedFieldFactory.aliasedField("short_id", StringScalarType.type, "shortId"),
            AliasedFieldFactory.aliasedField("agent_id", StringScalarType.type, "agentId"),
            AliasedFieldFactory.aliasedField("author_agent_id", StringScalarType.type, "authorAgentId"),
            new CompiledField.Builder("status", new CompiledNotNullType(IntScalarType.type)).build(),
            new CompiledField.Builder("priority", new CompiledNotNullType(IntScalarType.type)).build(),
            FieldFactory.field("summary", StringScalarType.type),
            FieldFactory.field("topic", StringScalarType.type),
            new CompiledField.Builder("conversation_channel", new CompiledNotNullType(IntScalarType.type)).alias("conversationChannel").build(),
            AliasedFieldFactory.aliasedField("queue_id", StringScalarType.type, "queueId"),
            AliasedFieldFactory.aliasedField("customer_id", StringScalarType.type, "customerId"),
            AliasedFieldFactory.aliasedField("form_id", StringScalarType.type, "formId"),
            new CompiledField.Builder("is_internal", BooleanScalarType.type).alias("isInternal").build(),
            new CompiledField.Builder("is_multichannel", new CompiledNotNullType(BooleanScalarType.type)).alias("isMultichannel").build(),
            new CompiledField.Builder("created_at", new CompiledNotNullType(TimestampScalarType.type)).alias("createdAt").build(),
            new CompiledField.Builder("updated_at", new CompiledNotNullType(TimestampScalarType.type)).alias("updatedAt").build());
}
