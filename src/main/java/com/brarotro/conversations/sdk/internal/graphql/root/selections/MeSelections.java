/*
 * Builds once, at class load, the compiled Apollo selection set for the query field me of type
 * User, whose only nested selection is permissionsGuids, a non-null list of non-null strings.
 */
package com.brarotro.conversations.sdk.internal.graphql.root.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledField;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class MeSelections {
  public static final List<CompiledSelection> meSelections;
  static {
    // The inner selection is built first because the me field below takes it as its nested
    // selections.
    List __permissionsGuids = CollectionsKt.listOf(new CompiledField.Builder(
        "permissionsGuids", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(com.brarotro.conversations.sdk.internal.graphql.root.type.RootStringScalarType.type)))
        ).build());
    List __meSelections = CollectionsKt.listOf(new CompiledField.Builder(
        "me", com.brarotro.conversations.sdk.internal.graphql.root.type.UserType.type
        )
        .selections(__permissionsGuids)
        .build());
    // Published only after both levels are built, so readers see the complete tree.
    meSelections = __meSelections;
  }
}
