/*
 * Declares the GraphQL scalar bpchar for Apollo, mapped to the Kotlin type kotlin.String.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class BpcharScalarType {
  public static final CustomScalarType type = new CustomScalarType("bpchar", "kotlin.String");
}
