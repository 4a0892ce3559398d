/*
 * EmailsQuery response root; the query asks for at most one conversation.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

data class ConversationsData2(
  val conversations: List<ConversationEmails2>,
) : Query.Data
