/*
 * Asks the voice service to transfer a conversation's call to an agent, starting from a general
 * CallTransferRequest.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest

internal class TransferCallToAgentLambda(
    private val provider: ConversationContext,
    private val conversationId: String,
    private val request: CallTransferRequest,
) {
    /**
     * The request must be the CallTransferToAgent subtype; any other subtype throws
     * ClassCastException before the service is called.
     */
    suspend operator fun invoke() = provider.communicator.voiceService.transferCallToAgent(
        conversationId,
        request as CallTransferRequest.CallTransferToAgent,
    )
}
