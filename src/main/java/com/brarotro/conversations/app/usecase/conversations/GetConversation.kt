/*
 * Contract for loading one conversation by id; it may yield null.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.models.conversations.Conversation

interface GetConversation {
    suspend operator fun invoke(
        conversationId: String,
    ): Conversation?
}
