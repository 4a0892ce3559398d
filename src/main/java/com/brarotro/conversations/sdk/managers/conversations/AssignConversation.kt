/*
 * Sets or clears the agent on one conversation when invoke is called. A non-null agentId goes to
 * the manager as a partial update that holds only that field. A null agentId makes the code read
 * the current conversation from the service and write it back whole with no agent. Either way, the
 * result is the conversation that the last call returns.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData

internal class AssignConversation(
    private val agentId: String?,
    private val manager: ConversationsManagerImpl,
    private val conversationId: String
) {
    suspend operator fun invoke(): Conversation {
        if (agentId != null) {
            return manager.updateConversation(
                conversationId, UpdateConversationData(
                    agentId = agentId
                )
            )
        } else {
            // Without an agent the conversation is re-created unassigned, keeping its other fields
            val conversation = manager.communicator.conversationsService().getConversation(conversationId)
            // Null status or priority values are replaced with OPEN and NORMAL. For example, a
            // conversation read with no priority is stored back as NORMAL. Topic, summary and
            // queueId are copied as they were read.
            return manager.communicator.conversationsService().putConversation(
                conversationId, CreateConversationData(
                    agentId = null,
                    status = conversation.status ?: ConversationStatus.OPEN,
                    priority = conversation.priority ?: Priority.NORMAL,
                    topic = conversation.topic,
                    summary = conversation.summary,
                    queueId = conversation.queueId
                )
            )
        }
    }
}
