/*
 * Holds the Apollo object type named User; MeSelections uses it as the type of field me.
 */
package com.brarotro.conversations.sdk.internal.graphql.root.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UserType {
  public static final ObjectType type = com.brarotro.conversations.sdk.internal.graphql.conversations.type.ObjectTypes.objectType("User");
}
