package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal class ConversationExistenceCheck(
    private val manager: ConversationContext,
    private val identifier: String,
    private val recipient: String,
    private val channel: MessageChannel,
) {

    /**
     * Verify if a private conversation exists for an agent and customer with a specified channel.
     */
    suspend fun check() = (manager.communicator as ApiCommunicator).conversationsService
        .checkExistingConversation(
            identifier,
            recipient,
            channel.name
        )
}
