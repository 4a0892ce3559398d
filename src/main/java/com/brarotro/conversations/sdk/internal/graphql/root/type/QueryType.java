/*
 * Holds the Apollo object type named Query, created through the conversations package's
 * ObjectTypes helper.
 */
package com.brarotro.conversations.sdk.internal.graphql.root.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class QueryType {
  public static final ObjectType type = com.brarotro.conversations.sdk.internal.graphql.conversations.type.ObjectTypes.objectType("Query");
}
