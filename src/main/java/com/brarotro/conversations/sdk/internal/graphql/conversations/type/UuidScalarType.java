/*
 * Declares the GraphQL scalar uuid for Apollo, carried as kotlin.String rather than as a UUID
 * type.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class UuidScalarType {
  public static final CustomScalarType type = new CustomScalarType("uuid", "kotlin.String");
}
