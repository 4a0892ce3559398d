/*
 * Declares the GraphQL scalar Int for Apollo, mapped to the Kotlin type kotlin.Int.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class IntScalarType {
  public static final CustomScalarType type = new CustomScalarType("Int", "kotlin.Int");
}
