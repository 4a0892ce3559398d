/*
 * Builds the selection for a comment's parent: the server field comment is returned under the key
 * parent, and its body combines the shared comment fields with the comment-count fields.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.selections;

import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledSelection;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SocialCommentType;
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.StringScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;


public abstract class ParentCommentSelections {
  public static final List<CompiledSelection> parentSelections;

  static {
    // Both fragments use the same ccaas_social_comment type condition, so when __typename matches,
    // the parent carries the union of SocialCommentFields.selections and
    // CommentsCountSelections.fields.
    List parentCommentFields = CollectionsKt.listOf(new CompiledSelection[]{
        new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalarType.type)).build(),
        new CompiledFragment.Builder("ccaas_social_comment", CollectionsKt.listOf("ccaas_social_comment"))
            .selections(SocialCommentFields.selections).build(),
        new CompiledFragment.Builder("ccaas_social_comment", CollectionsKt.listOf("ccaas_social_comment"))
            .selections(CommentsCountSelections.fields).build()});
    // SocialCommentType is not wrapped in CompiledNotNullType, so parent may be null.
    parentSelections = CollectionsKt.listOf(new CompiledField.Builder("comment", SocialCommentType.type).alias("parent")
        .selections(parentCommentFields).build());
  }
}
