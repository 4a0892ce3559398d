package com.brarotro.conversations.sdk.internal.graphql.conversations.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;

import java.util.List;

import kotlin.collections.CollectionsKt;


/**
 * Helper shared by the top-level selections that take arguments.
 */
public abstract class FieldSelections {
  // Builds the field with the given arguments and sub-selections and wraps it in a single-element list
  public static List<CompiledSelection> fieldWithArguments(CompiledArgument[] args, CompiledField.Builder fieldBuilder, List selections) {
    // The arguments keep the order of the array. The builder is changed in place and then built,
    // so each builder is passed here once.
    return CollectionsKt.listOf(fieldBuilder.arguments(CollectionsKt.listOf(args)).selections(selections).build());
  }
}
