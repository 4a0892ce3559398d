/*
 * Declares the GraphQL scalar Boolean for Apollo, mapped to the Kotlin type kotlin.Boolean.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class BooleanScalarType {
  public static final CustomScalarType type = new CustomScalarType("Boolean", "kotlin.Boolean");
}
