/*
 * Declares the compiled field list for an activity event. Every field is a nullable scalar, and
 * the aliases map snake_case schema names to camelCase response keys.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.BpcharScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ActivityEventSelections {

    /**
     * The inline builder calls and AliasedFieldFactory.aliasedField produce the same kind of
     * field: name, type, alias, build. Only id and metadata keep their schema name as the response
     * key. For example, created_at comes back under createdAt, and event_type comes back as an Int
     * under eventType. The id field uses the Bpchar scalar rather than String.
     */
    public static final List<CompiledSelection> fields = CollectionsKt.listOf(
            new CompiledField.Builder("id", BpcharScalarType.type).build(),
            new CompiledField.Builder("conversation_id", StringScalarType.type).alias("conversationId").build(),
            new CompiledField.Builder("created_at", TimestampScalarType.type).alias("createdAt").build(),
            new CompiledField.Builder("event_type", IntScalarType.type).alias("eventType").build(),
            AliasedFieldFactory.aliasedField("actor_id", StringScalarType.type, "actorId"),
            AliasedFieldFactory.aliasedField("actor_type", IntScalarType.type, "actorType"),
            AliasedFieldFactory.aliasedField("actor_value", StringScalarType.type, "actorValue"),
            AliasedFieldFactory.aliasedField("from_id", StringScalarType.type, "fromId"),
            AliasedFieldFactory.aliasedField("from_value", StringScalarType.type, "fromValue"),
            AliasedFieldFactory.aliasedField("to_id", StringScalarType.type, "toId"),
            AliasedFieldFactory.aliasedField("to_value", StringScalarType.type, "toValue"),
            FieldFactory.field("metadata", StringScalarType.type));
}
