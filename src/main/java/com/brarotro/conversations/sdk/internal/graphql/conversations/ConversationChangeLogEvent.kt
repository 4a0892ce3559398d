/*
 * Wraps one change-log entry from the response, pairing the server's __typename with the fields
 * parsed into ConversationChangeLogFragment.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationChangeLogFragment

data class ConversationChangeLogEvent(
    val __typename: String,
    val conversationChangeLogFragment: ConversationChangeLogFragment
) {
    /**
     * Prints under the short label Event, not the class name.
     */
    override fun toString(): String = "Event(__typename=" + this.__typename + ", conversationChangeLogFragment=" + this.conversationChangeLogFragment + ")"
}
