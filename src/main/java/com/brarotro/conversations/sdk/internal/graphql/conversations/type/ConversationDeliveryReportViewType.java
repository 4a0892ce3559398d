/*
 * Holds the Apollo object type for the conversation delivery report view schema type, built
 * through ObjectTypes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ConversationDeliveryReportViewType {
  public static final ObjectType type = ObjectTypes.objectType("ccaas_conversation_delivery_report_view");
}
