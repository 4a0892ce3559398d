package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.BpcharScalarType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

/**
 * Reaction fields; id, src and type are non-null, while postId and commentId are nullable, so a
 * reaction may point to a post, a comment, or neither.
 */
public abstract class ReactionSelections {

    public static final List fields = CollectionsKt__CollectionsKt.listOf(
            new CompiledField.Builder("id", CompiledGraphQL._notNull(BpcharScalarType.type))
                    .build(),
            new CompiledField.Builder("src", CompiledGraphQL._notNull(StringScalarType.type))
                    .build(),
            new CompiledField.Builder("type", CompiledGraphQL._notNull(StringScalarType.type))
                    .build(),
            AliasedFieldFactory.aliasedField("post_id", BpcharScalarType.type, "postId"),
            AliasedFieldFactory.aliasedField("comment_id", BpcharScalarType.type, "commentId"));
}
