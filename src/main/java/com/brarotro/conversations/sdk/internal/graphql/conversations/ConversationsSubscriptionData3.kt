/*
 * Subscription payload holding a list of ConversationNotes, compared and hashed by that list.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Subscription

class ConversationsSubscriptionData3(
  val conversations: List<ConversationNotes>,
) : Subscription.Data {
  override fun toString(): String {
    return "Data(conversations=" + conversations + ")"
  }

  /**
   * Equality follows the nested lists, so two payloads match only if every conversation's notes
   * match in order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConversationsSubscriptionData3) return false
    if (conversations != other.conversations) return false
    return true
  }

  override fun hashCode(): Int {
    return conversations.hashCode()
  }
}
