/*
 * Declares a suspending action that removes a named tag from a conversation.
 */
package com.brarotro.conversations.app.usecase.tags

interface RemoveTagFromConversation {
    suspend operator fun invoke(
        conversationId: String,
        tagName: String,
    )
}
