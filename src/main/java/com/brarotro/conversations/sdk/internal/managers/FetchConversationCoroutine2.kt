/*
 * Looks up one conversation by id through the conversations service and returns the result
 * unchanged.
 */
package com.brarotro.conversations.sdk.internal.managers

internal suspend inline fun ConversationContext.fetchConversation(conversationId: String) =
    communicator.conversationsService.getConversation(conversationId)
