/*
 * Holds the Apollo object type named ccaas_conversation_note_view, built through the shared
 * ObjectTypes helper.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ConversationNoteViewType {
  public static final ObjectType type = ObjectTypes.objectType("ccaas_conversation_note_view");
}
