package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData

internal class PatchConversationCoroutine (
    private val conversationContext: ConversationContext,
    private val conversationId: String,
    private val data: UpdateConversationData
) {

    /**
     * Sends only the fields set in data for this conversation; the cast requires a
     * ApiCommunicator communicator.
     */
    internal suspend fun run(): Any? {
        return (conversationContext.communicator as ApiCommunicator).conversationsService.patchConversation(
            conversationId,
            data
        )
    }
}
