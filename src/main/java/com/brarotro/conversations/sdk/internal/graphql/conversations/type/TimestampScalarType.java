/*
 * Declares the GraphQL scalar timestamp for Apollo, carried as kotlin.String rather than as a date
 * type.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.CustomScalarType;

public abstract class TimestampScalarType {
  public static final CustomScalarType type = new CustomScalarType("timestamp", "kotlin.String");
}
