/*
 * Declares a suspend action that marks the conversation with the given ID as seen.
 */
package com.brarotro.conversations.app.usecase.conversations

interface MarkConversationAsSeen {
    suspend operator fun invoke(conversationId: String)
}
