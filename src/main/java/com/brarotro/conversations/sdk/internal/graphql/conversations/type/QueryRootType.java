/*
 * Holds the Apollo object type for the schema's query_root, built through ObjectTypes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class QueryRootType {
  public static final ObjectType type = ObjectTypes.objectType("query_root");
}
