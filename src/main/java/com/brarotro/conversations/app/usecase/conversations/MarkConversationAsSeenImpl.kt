/*
 * Marks a whole conversation as seen by passing its id straight to
 * ConversationsManager.markAsSeen, with no checks or mapping of its own.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.ConversationsManager
import javax.inject.Inject

class MarkConversationAsSeenImpl @Inject constructor(
    private val conversationsManager: ConversationsManager,
) : MarkConversationAsSeen {
    override suspend operator fun invoke(conversationId: String) {
        conversationsManager.markAsSeen(conversationId)
    }
}
