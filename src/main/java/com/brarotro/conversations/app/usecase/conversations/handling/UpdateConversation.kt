/*
 * Suspending, function-style contract that applies update data to a conversation by id; it may
 * return no conversation.
 */
package com.brarotro.conversations.app.usecase.conversations.handling

import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData

interface UpdateConversation {
    suspend operator fun invoke(id: String, conversationData: UpdateConversationData): Conversation?
}
