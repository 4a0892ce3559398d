/*
 * Loads a conversation by id through ConversationsManager.getConversation and returns its result
 * unchanged, including null, so any caching or error handling is whatever that manager does.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.Conversation
import javax.inject.Inject

class GetConversationImpl
@Inject
constructor(
    private val conversationsManager: ConversationsManager,
) : GetConversation {

    override suspend operator fun invoke(
        conversationId: String,
    ): Conversation? {
        return conversationsManager.getConversation(
            conversationId = conversationId
        )
    }
}
