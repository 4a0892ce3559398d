/*
 * Transfers a conversation's call to a queue through the voice service.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest

internal class TransferCallToQueueBlock(
    private val repository: ConversationContext,
    private val conversationId: String,
    private val transferRequest: CallTransferRequest
) {
    suspend operator fun invoke(): Any? {
        // Any request that is not the CallTransferToQueue subtype makes the cast throw before the
        // service is called.
        return (repository.communicator as ApiCommunicator).voiceService
            .transferCallToQueue(conversationId, transferRequest as CallTransferRequest.CallTransferToQueue)
    }
}
