/*
 * Declares the GraphQL scalar String for Apollo, mapped to the Kotlin type kotlin.String.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class StringScalarType {
  public static final CustomScalarType type = new CustomScalarType("String", "kotlin.String");
}
