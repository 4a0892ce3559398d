/*
 * Produces the conversation for conversationId. When a topic is given it updates only that field;
 * otherwise it fetches the conversation and writes it back with a PUT.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData

internal class UpsertConversationCoroutine(
    private val topic: String?,
    private val conversationContext: ConversationContext,
    private val conversationId: String
) {
    internal suspend fun run(): Conversation {
        // The elvis operator also falls through to the fetch-and-put path when updateConversation
        // returns null, not only when topic is null.
        return topic?.let { conversationContext.updateConversation(conversationId, UpdateConversationData(topic = it)) }
            ?: with((conversationContext.communicator as ApiCommunicator).conversationsService) {
                getConversation(conversationId).run {
                    // The PUT sends null as its first field and replaces a null status or priority
                    // with OPEN or NORMAL, so a fetched null status is written back as OPEN.
                    putConversation(
                        conversationId, CreateConversationData(
                        null,
                        status ?: ConversationStatus.OPEN,
                        priority ?: Priority.NORMAL,
                        topic,
                        summary,
                        queueId,
                        formId
                    ))}
            }
    }
}
