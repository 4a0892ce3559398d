/*
 * Conversation row for the subscription response, holding its messages as EmailNode items.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

data class ConversationEmailsWrapper(
  val emails: List<EmailNode>,
)
