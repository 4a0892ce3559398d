/*
 * Declares a suspending action that attaches a tag, given by name, to a conversation.
 */
package com.brarotro.conversations.app.usecase.tags

interface AddTagToConversation {
    suspend operator fun invoke(
        conversationId: String,
        tagName: String,
    )
}
