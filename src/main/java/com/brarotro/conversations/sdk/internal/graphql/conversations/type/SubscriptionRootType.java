/*
 * Holds the Apollo object type for the schema's subscription_root, built through ObjectTypes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SubscriptionRootType {
  public static final ObjectType type = ObjectTypes.objectType("subscription_root");
}
