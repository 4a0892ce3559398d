/*
 * Holds the Apollo object type named ccaas_social_attachment, built through the shared ObjectTypes
 * helper.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SocialAttachmentType2 {
  public static final ObjectType type = ObjectTypes.objectType("ccaas_social_attachment");
}
