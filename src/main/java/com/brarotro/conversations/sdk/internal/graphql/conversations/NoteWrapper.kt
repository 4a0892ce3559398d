/*
 * Wraps one note row as its GraphQL type name plus NoteFragment fields. It is the element type of
 * ConversationNotes.notes.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.NoteFragment

class NoteWrapper(
  val __typename: String,
  val noteFragment: NoteFragment,
) {
  /**
   * Compares typename first, then the fragment's own equality.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NoteWrapper) return false
    if (__typename != other.__typename) return false
    if (noteFragment != other.noteFragment) return false
    return true
  }

  /**
   * Combines both compared fields with the usual 31 multiplier, so equal wrappers hash alike.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + noteFragment.hashCode()
    return result
  }

  override fun toString(): String {
    return "Note(__typename=" + __typename + ", noteFragment=" + noteFragment + ")"
  }
}
