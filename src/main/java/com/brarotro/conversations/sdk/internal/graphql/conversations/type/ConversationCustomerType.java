/*
 * Holds the Apollo object type named ccaas_conversation_customer, built through the shared
 * ObjectTypes helper.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.type;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ConversationCustomerType {
  public static final ObjectType type = ObjectTypes.objectType("ccaas_conversation_customer");
}
