/*
 * One EmailsQuery conversation row carrying its requested page of messages.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

data class ConversationEmails2(
  val emails: List<EmailEdge>,
)
