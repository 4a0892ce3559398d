/*
 * Suspending, function-style contract for moving a conversation to an optional queue; it may
 * return no conversation.
 */
package com.brarotro.conversations.app.usecase.conversations.handling

import com.brarotro.conversations.sdk.models.conversations.Conversation

interface ChangeConversationQueue {
    suspend operator fun invoke(conversationId: String, queueId: String?): Conversation?
}
