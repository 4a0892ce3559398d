/*
 * Wraps the conversation delivered by a subscription, pairing its __typename with the parsed
 * ConversationFragment fields.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationFragment

data class SubscriptionConversation(
    val __typename: String,
    val conversationFragment: ConversationFragment
) {
    /**
     * Prints under the label Conversation, not the class name.
     */
    override fun toString(): String =
        "Conversation(__typename=" + this.__typename + ", conversationFragment=" + this.conversationFragment + ")"
}
