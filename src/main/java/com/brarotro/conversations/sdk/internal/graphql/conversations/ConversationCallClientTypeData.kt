/*
 * Response holder for the call-client-type query, comparing and hashing by its message list.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

/**
 * Holds the lastMessage list.
 */
class ConversationCallClientTypeData(
  val lastMessage: List<LastMessage>,
) : Query.Data {
  override fun toString(): String {
    return "Data(lastMessage=" + lastMessage + ")"
  }

  /**
   * Lists are equal only when they hold equal LastMessage elements in the same order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConversationCallClientTypeData) return false
    if (lastMessage != other.lastMessage) return false
    return true
  }

  override fun hashCode(): Int {
    return lastMessage.hashCode()
  }
}
