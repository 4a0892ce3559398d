/*
 * Hands conversation assignment straight to the injected conversations manager, passing both ids
 * through unchanged and returning its result as it is.
 */
package com.brarotro.conversations.app.usecase.conversations.handling

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.Conversation
import javax.inject.Inject

class AssignConversationImpl @Inject constructor(
    private val conversationsManager: ConversationsManager
) : AssignConversation {

    override suspend operator fun invoke(conversationId: String, agentId: String?): Conversation? {
        // A null agentId and a null result both pass through without any check here.
        return conversationsManager.assignConversation(conversationId, agentId)
    }
}
