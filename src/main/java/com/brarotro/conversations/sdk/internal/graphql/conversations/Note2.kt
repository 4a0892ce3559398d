/*
 * Pairs a GraphQL type name with the note fields parsed from NoteFragment, compared by both.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.NoteFragment

class Note2(
  val __typename: String,
  val noteFragment: NoteFragment,
) {
  /**
   * Both fields must match. Two notes with the same fragment but a different __typename differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Note2) return false
    if (__typename != other.__typename) return false
    if (noteFragment != other.noteFragment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + noteFragment.hashCode()
    return result
  }

  /**
   * Prints the label `Note`, the same label NoteWrapper uses, so logged output does not tell the
   * two apart.
   */
  override fun toString(): String {
    return "Note(__typename=" + __typename + ", noteFragment=" + noteFragment + ")"
  }
}
