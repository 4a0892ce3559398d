/*
 * Holds a conversation's note list and compares it by list content.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

class ConversationNotes(
  val notes: List<NoteWrapper>,
) {
  override fun toString(): String {
    return "Conversation(notes=" + notes + ")"
  }

  /**
   * Equal only when both lists hold equal NoteWrapper elements in the same order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConversationNotes) return false
    if (notes != other.notes) return false
    return true
  }

  override fun hashCode(): Int {
    return notes.hashCode()
  }
}
