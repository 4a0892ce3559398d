package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

/**
 * The list is non-null and its items are non-null, but it may be empty.
 */
data class ConversationsQueryData(
  val conversations: List<Conversation2>,
) : Query.Data {
  override fun toString(): String = "Data(conversations=$conversations)"
}
