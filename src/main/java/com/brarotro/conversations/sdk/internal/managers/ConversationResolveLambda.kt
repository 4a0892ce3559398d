/*
 * Turns a conversation query result into a ConversationGraphql, falling back to a fresh
 * conversationQuery for the same id when the result has no conversation fragment.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationQueryData
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

internal suspend fun ConversationContext.resolveConversation(
    id: String,
    data: ConversationQueryData
): ConversationGraphql {
    val fragment = data.conversation?.conversationFragment
    return fragment?.let { conversationsConverter.toConversationGraphql(it) }
        ?: conversationQuery(id)
}
