/*
 * Declares a selection of one nullable "aggregate" object whose only subfield is a non-null Int
 * count. This key matches the one that AggregateFieldAdapter reads and writes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationAssignedPreviewAggregateFieldsType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AggregateSelections {
    public static final List<CompiledSelection> fields;

    static {
        // The inner list is built first because it is passed as the selections of the aggregate
        // field on the next line.
        List aggregateCountFields = CollectionsKt.listOf(new CompiledField.Builder("count", new CompiledNotNullType(IntScalarType.type)).build());
        fields = CollectionsKt.listOf(new CompiledField.Builder("aggregate", ConversationAssignedPreviewAggregateFieldsType.type).selections(aggregateCountFields).build());
    }
}
