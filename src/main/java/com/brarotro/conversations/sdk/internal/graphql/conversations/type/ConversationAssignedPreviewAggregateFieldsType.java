/*
 * Holds the Apollo object type for the aggregate-fields schema type of the assigned conversation
 * preview, built through ObjectTypes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ConversationAssignedPreviewAggregateFieldsType {
  public static final ObjectType type = ObjectTypes.objectType("ccaas_conversation_assigned_conversation_preview_aggregate_fields");
}
