/*
 * Builds an Apollo ObjectType that carries only a name; the object type holders in both type
 * packages call it.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ObjectTypes {
  public static ObjectType objectType(String name) {
    return new ObjectType.Builder(name).build();
  }
}
