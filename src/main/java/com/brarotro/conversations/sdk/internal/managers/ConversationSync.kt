/*
 * Syncs one conversation by id. With a topic it sends an update through the context. Otherwise it
 * reads the conversation from the conversations service and writes it back with a put.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData

internal class ConversationSync(
    private val topic: String?,
    private val client: ConversationContext,
    private val conversationId: String,
) {
    /**
     * Sync conversation.
     *
     * @return conversation
     */
    suspend fun sync() = when {
        // A non-null topic wins, and only the topic is set in the update data.
        topic != null -> client.updateConversation(
            conversationId,
            UpdateConversationData(
                topic = topic
            )
        )

        else -> {
            // Without a topic, the current record is fetched and re-put. A null status becomes
            // OPEN, a null priority becomes NORMAL, and the sixth argument is passed as null.
            val conversation = (client.communicator as ApiCommunicator)
                .conversationsService
                .getConversation(conversationId)
            (client.communicator as ApiCommunicator)
                .conversationsService
                .putConversation(
                    conversationId, CreateConversationData(
                        agentId = conversation.agentId,
                        status = conversation.status ?: ConversationStatus.OPEN,
                        priority = conversation.priority ?: Priority.NORMAL,
                        topic = conversation.topic,
                        summary = conversation.summary,
                        null,
                        formId = conversation.formId
                    )
                )
        }
    }
}
