package com.brarotro.conversations.sdk.internal.graphql.conversations

/**
 * The notes list is non-null but may be empty. The toString output prints Conversation.
 */
data class Conversation2(
  val notes: List<Note2>,
) {
  override fun toString(): String = "Conversation(notes=$notes)"
}
