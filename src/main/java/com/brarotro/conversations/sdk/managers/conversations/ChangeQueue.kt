/*
 * Moves one conversation into a queue, or takes it out of any queue, when invoke is called. A
 * non-null queueId is sent to the manager as a partial update that holds only that field. A null
 * queueId makes the code read the conversation from the service and write it back whole with
 * queueId set to null. The result is the conversation that the called service returns.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData

internal class ChangeQueue(
    private val queueId: String?,
    private val manager: ConversationsManagerImpl,
    private val conversationId: String
) {
    suspend operator fun invoke(): Conversation {
        if (queueId != null) {
            return manager.updateConversation(
                conversationId, UpdateConversationData(
                    queueId = queueId
                )
            )
        } else {
            // Without a queue the conversation is re-created outside any queue, keeping its other fields
            val conversation = manager.communicator.conversationsService().getConversation(conversationId)
            // The agent, topic and summary are carried over as read. A missing status becomes OPEN
            // and a missing priority becomes NORMAL, so a conversation fetched with null status is
            // written back as OPEN.
            return manager.communicator.conversationsService().putConversation(
                conversationId, CreateConversationData(
                    agentId = conversation.agentId,
                    status = conversation.status ?: ConversationStatus.OPEN,
                    priority = conversation.priority ?: Priority.NORMAL,
                    topic = conversation.topic,
                    summary = conversation.summary,
                    queueId = null
                )
            )
        }
    }
}
