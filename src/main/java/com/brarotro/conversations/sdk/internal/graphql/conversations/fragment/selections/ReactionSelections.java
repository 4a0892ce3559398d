/*
 * Declares the compiled field list for a reaction. The id, src and type fields are non-null, while
 * the post and comment references are nullable.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.BpcharScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ReactionSelections {

    /**
     * The id, post_id and comment_id fields use the Bpchar scalar, and src and type are Strings.
     * The post_id and comment_id fields come back under postId and commentId.
     */
    public static final List<CompiledSelection> fields = CollectionsKt.listOf(
            new CompiledField.Builder("id", new CompiledNotNullType(BpcharScalarType.type))
                    .build(),
            new CompiledField.Builder("src", new CompiledNotNullType(StringScalarType.type))
                    .build(),
            new CompiledField.Builder("type", new CompiledNotNullType(StringScalarType.type))
                    .build(),
            AliasedFieldFactory.aliasedField("post_id", BpcharScalarType.type, "postId"),
            AliasedFieldFactory.aliasedField("comment_id", BpcharScalarType.type, "commentId"));
}
