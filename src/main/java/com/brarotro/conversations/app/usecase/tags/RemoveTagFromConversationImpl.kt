/*
 * Removes a tag from a conversation by forwarding both arguments to
 * ConversationsManager.removeTag, the counterpart of the addTag call used by
 * AddTagToConversationImpl. It returns nothing, and any exception propagates.
 */
package com.brarotro.conversations.app.usecase.tags

import com.brarotro.conversations.sdk.managers.ConversationsManager
import javax.inject.Inject

class RemoveTagFromConversationImpl @Inject constructor(
    private val conversationsManager: ConversationsManager,
) : RemoveTagFromConversation {

    override suspend operator fun invoke(
        conversationId: String,
        tagName: String,
    ) {
        conversationsManager.removeTag(conversationId, tagName)
    }
}
