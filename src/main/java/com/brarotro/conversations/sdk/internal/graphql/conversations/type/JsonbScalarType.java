/*
 * Maps the jsonb scalar to the GraphQLJson class in the internal adapters package rather than to a
 * Kotlin built-in type.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class JsonbScalarType {
  public static final CustomScalarType type = new CustomScalarType("jsonb", "com.brarotro.conversations.sdk.internal.graphql.adapters.GraphQLJson");
}
