/*
 * Marks one message of a conversation as unseen through the messages service and discards any
 * response.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class MarkMessageUnseenContinuation(
    private val manager: MessagesManagerImpl,
    private val conversationId: String,
    private val messageId: String
) {
    /**
     * The manager's communicator must be an ApiCommunicator, or the cast throws before any request
     * is made.
     */
    suspend operator fun invoke() {
        (manager.communicator as ApiCommunicator).messagesService.markAsUnseen(
            conversationId = conversationId,
            messageId = messageId
        )
    }
}
