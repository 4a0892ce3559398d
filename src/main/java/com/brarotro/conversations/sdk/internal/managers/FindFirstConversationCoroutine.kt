/*
 * Converts only the first conversation of a view result into the GraphQL model.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsViewData

internal suspend inline fun ConversationContext.findFirstConversation(conversations: ConversationsViewData): ConversationGraphql? {
    // Returns null when the list is empty or the first entry has no view fragment, and later
    // entries are never examined.
    return conversations
        .conversations
        .firstOrNull()
        ?.conversationViewFragment
        ?.let { conversationsConverter.toConversationGraphqlFromObjects(it) }
}
