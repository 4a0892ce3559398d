/*
 * Pairs the GraphQL __typename of one conversation view row with its parsed
 * ConversationViewFragment fields, and prints both under a Conversation label.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationViewFragment

data class ConversationView(
    val __typename: String,
    val conversationViewFragment: ConversationViewFragment,
) {
    override fun toString(): String =
        "Conversation(__typename=$__typename, conversationViewFragment=$conversationViewFragment)"
}
