/*
 * Suspending, function-style contract for assigning a conversation to an optional agent; it may
 * return no conversation.
 */
package com.brarotro.conversations.app.usecase.conversations.handling

import com.brarotro.conversations.sdk.models.conversations.Conversation

interface AssignConversation {
    suspend operator fun invoke(conversationId: String, agentId: String?): Conversation?
}
