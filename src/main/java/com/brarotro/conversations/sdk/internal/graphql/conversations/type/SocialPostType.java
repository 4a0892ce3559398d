/*
 * Holds the Apollo object type named ccaas_social_post, built through ObjectTypes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SocialPostType {
  public static final ObjectType type = ObjectTypes.objectType("ccaas_social_post");
}
