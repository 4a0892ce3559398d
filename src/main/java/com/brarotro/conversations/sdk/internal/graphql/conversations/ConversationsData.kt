/*
 * Root data of ConversationChangeLogsQuery; the query document limits the conversation view to 1,
 * so this list has at most one entry. Equality compares the list.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

class ConversationsData(
    val conversations: List<ConversationEvents>
) : Query.Data {
    override fun toString(): String = "Data(conversations=$conversations)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationsData) return false

        return conversations == other.conversations
    }

    override fun hashCode(): Int = conversations.hashCode()
}
