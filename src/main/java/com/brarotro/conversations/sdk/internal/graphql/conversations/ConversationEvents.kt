/*
 * Holds a conversation's event list and compares it by list content.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

class ConversationEvents(
  val events: List<ConversationEvent2>,
) {
  override fun toString(): String {
    return "Conversation(events=" + events + ")"
  }

  /**
   * Compares element by element, in order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConversationEvents) return false
    if (events != other.events) return false
    return true
  }

  override fun hashCode(): Int {
    return events.hashCode()
  }
}
