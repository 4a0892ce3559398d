/*
 * Declares the comment count as three nested levels: the non-null comments_aggregate object, then
 * a nullable aggregate object, then a non-null Int count.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialCommentAggregateFieldsType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialCommentAggregateType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CommentsCountSelections {
    public static final List<CompiledSelection> fields;

    static {
        // The selections are built from the innermost level outward, because each list must exist
        // before it is passed to its parent's selections call.
        List  aggregateFields =  CollectionsKt.listOf(new CompiledField.Builder("count", new CompiledNotNullType(IntScalarType.type)).build());
        List aggregateFieldFields = CollectionsKt.listOf(new CompiledField.Builder("aggregate", SocialCommentAggregateFieldsType.type).selections(aggregateFields).build());
        // The alias gives the top-level response key "commentsCount", the same key held by
        // CommentsCountFieldAdapter.responseNames.
        fields = CollectionsKt.listOf( new CompiledField.Builder("comments_aggregate", new CompiledNotNullType(SocialCommentAggregateType.type)).alias("commentsCount").selections(aggregateFieldFields).build());
    }
}
