package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsViewData

/**
 * Only the first conversation is used; an empty list or missing fragment yields null.
 */
internal suspend inline fun ConversationContext.findFirstConversation(conversations: ConversationsViewData): Conversation? {
    return conversations
        .conversations
        .firstOrNull()
        ?.conversationViewFragment
        ?.let { conversationConverter.toConversationGraphqlFromObjects(it) }
}
