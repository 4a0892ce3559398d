/*
 * Wraps the conversation returned by a query, pairing its __typename with the parsed
 * ConversationFragment fields.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationFragment

data class QueryConversation(
    val __typename: String,
    val conversationFragment: ConversationFragment
) {
    /**
     * Prints under the label Conversation, not the class name.
     */
    override fun toString(): String =
        "Conversation(__typename=" + this.__typename + ", conversationFragment=" + this.conversationFragment + ")"
}
