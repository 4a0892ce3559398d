/*
 * Holds the Apollo object type for the social comment aggregate-fields schema type, built through
 * ObjectTypes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SocialCommentAggregateFieldsType {
  public static final ObjectType type = ObjectTypes.objectType("ccaas_social_comment_aggregate_fields");
}
