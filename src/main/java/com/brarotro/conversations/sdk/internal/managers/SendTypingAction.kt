/*
 * Forwards a typing request for one conversation to the conversations service. Unlike the tag and
 * relate actions, invoke discards the service result and returns Unit.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.conversations.TypingRequest

internal class SendTypingAction(
    private val context: ConversationContext,
    private val conversationId: String,
    private val request: TypingRequest
) {
    suspend operator fun invoke() {
        with(context.communicator as ApiCommunicator) {
            conversationsService.sendTypingEvent(conversationId, request)
        }
    }
}
