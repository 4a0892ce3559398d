/*
 * Declares the compiled field list for an event. It has a nullable JSON payload, a required event
 * type, and agent fields.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.HasuraEventTypesScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.JsonbScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EventSelections {

    /**
     * Only event_type is non-null, and it is read under the alias eventType. The agent field here
     * is a plain String scalar with no subselection. The author_agent_id field comes back as
     * authorAgentId.
     */
    public static final List<CompiledSelection> fields = CollectionsKt.listOf(
            new CompiledField.Builder("payload", JsonbScalarType.type)
                    .build(),
            new CompiledField.Builder("event_type", new CompiledNotNullType(HasuraEventTypesScalarType.type))
                    .alias("eventType")
                    .build(),
            new CompiledField.Builder("agent", StringScalarType.type)
                    .build(),
            AliasedFieldFactory.aliasedField("author_agent_id", StringScalarType.type, "authorAgentId"));
}
