/*
 * Declares a short message field list of six nullable scalars. Only id and content keep their
 * schema name as the response key, and the other four are aliased to camelCase.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class MessageSummarySelections {

    public static final List<CompiledSelection> fields = CollectionsKt.listOf(
            new CompiledField.Builder("id", StringScalarType.type).build(),
            AliasedFieldFactory.aliasedField("conversation_id", StringScalarType.type, "conversationId"),
            AliasedFieldFactory.aliasedField("agent_id", StringScalarType.type, "agentId"),
            FieldFactory.field("content", StringScalarType.type),
            new CompiledField.Builder("created_at", TimestampScalarType.type).alias("createdAt").build(),
            AliasedFieldFactory.aliasedField("updated_at", TimestampScalarType.type, "updatedAt"));
}
