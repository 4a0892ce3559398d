/*
 * Declares the String scalar for the root schema, mapped to kotlin.String, separate from the
 * conversations package copy.
 */
package com.brarotro.conversations.sdk.internal.graphql.root.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class RootStringScalarType {
  public static final CustomScalarType type = new CustomScalarType("String", "kotlin.String");
}
