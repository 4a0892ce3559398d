package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.ConversationAssignedPreviewAggregateFieldsType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntScalarType;

import java.util.List;

import unnamed.ListFactory;

/**
 * Selection tree aggregate { count }; count is non-null but aggregate itself may be null.
 */
public abstract class AggregateSelections {
    public static final List fields;

    static {
        // Inner selection is built first because the outer field takes it as its children.
        List aggregateCountFields = ListFactory.listOf(new CompiledField.Builder("count", CompiledGraphQL._notNull(IntScalarType.type)).build());
        fields = ListFactory.listOf(new CompiledField.Builder("aggregate", ConversationAssignedPreviewAggregateFieldsType.type).selections(aggregateCountFields).build());
    }
}
