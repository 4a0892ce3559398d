/*
 * Holds the agent of an agent subscription result: the GraphQL type name, plus the agent fields
 * read through ConversationAgentFragment.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationAgentFragment

data class Agent2(
  val __typename: String,
  val conversationAgentFragment: ConversationAgentFragment,
) {
  override fun toString(): String =
    "Agent(__typename=$__typename, conversationAgentFragment=$conversationAgentFragment)"
}
