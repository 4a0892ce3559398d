/*
 * Holds the Apollo object type for the conversation change log view schema type, built through
 * ObjectTypes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ConversationChangeLogViewType {
  public static final ObjectType type = ObjectTypes.objectType("ccaas_conversation_conversation_change_log_view");
}
