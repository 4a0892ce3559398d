/*
 * Forwards a queue change to the injected conversations manager unchanged and returns whatever
 * conversation it gives back.
 */
package com.brarotro.conversations.app.usecase.conversations.handling

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.Conversation
import javax.inject.Inject

class ChangeConversationQueueImpl @Inject constructor(
    private val conversationsManager: ConversationsManager
) : ChangeConversationQueue {

    override suspend operator fun invoke(conversationId: String, queueId: String?): Conversation? {
        // A null queueId is passed on as it is, and no validation happens at this level.
        return conversationsManager.changeQueue(conversationId, queueId)
    }
}
