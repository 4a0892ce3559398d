/*
 * Declares the GraphQL scalar hasura_event_types for Apollo, carried on the Kotlin side as
 * kotlin.String.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class HasuraEventTypesScalarType {
  public static final CustomScalarType type = new CustomScalarType("hasura_event_types", "kotlin.String");
}
