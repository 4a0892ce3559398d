/*
 * Adds a tag to a conversation by passing the conversation id and tag name straight to
 * ConversationsManager.addTag. It returns nothing, and any exception propagates to the caller.
 */
package com.brarotro.conversations.app.usecase.tags

import com.brarotro.conversations.sdk.managers.ConversationsManager
import javax.inject.Inject

class AddTagToConversationImpl @Inject constructor(
    private val conversationsManager: ConversationsManager,
) : AddTagToConversation {

    override suspend operator fun invoke(
        conversationId: String,
        tagName: String,
    ) {
        conversationsManager.addTag(conversationId, tagName)
    }
}
