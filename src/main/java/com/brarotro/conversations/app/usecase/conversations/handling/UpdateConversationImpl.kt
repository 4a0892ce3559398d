/*
 * Passes a conversation id and its update data straight to the injected conversations manager and
 * returns its nullable result unchanged.
 */
package com.brarotro.conversations.app.usecase.conversations.handling

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import javax.inject.Inject

class UpdateConversationImpl @Inject constructor(
    private val conversationsManager: ConversationsManager
) : UpdateConversation {

    override suspend operator fun invoke(
        id: String,
        conversationData: UpdateConversationData
    ): Conversation? {
        // This layer does no merging or validation of conversationData. The manager alone decides
        // what gets updated.
        return conversationsManager.updateConversation(id, conversationData)
    }
}
