/*
 * Declares the compiled field list for an agent, headed by __typename. No field has an alias, so
 * the response keys stay in snake_case, such as display_name and effective_status.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.BooleanScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AgentSelections {

    /**
     * Six of the eight fields are wrapped in CompiledNotNullType. Only display_name and user_id
     * may come back null. The status, effective_status and role values are non-null Ints.
     */
    public static final List<CompiledSelection> fields = CollectionsKt.listOf(
            new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
            new CompiledField.Builder("id", new CompiledNotNullType(StringScalarType.type)).build(),
            new CompiledField.Builder("enabled", new CompiledNotNullType(BooleanScalarType.type)).build(),
            FieldFactory.field("display_name", StringScalarType.type),
            new CompiledField.Builder("effective_status", new CompiledNotNullType(IntScalarType.type)).build(),
            new CompiledField.Builder("status", new CompiledNotNullType(IntScalarType.type)).build(),
            FieldFactory.field("user_id", StringScalarType.type),
            new CompiledField.Builder("role", new CompiledNotNullType(IntScalarType.type)).build());
}
