/*
 * Requests the follow-up conversations of one conversation from the conversations service. The
 * context's communicator must be an ApiCommunicator, otherwise the cast throws.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class FollowUpConversationsLambda(
    private val manager: ConversationContext,
    private val conversationId: String,
) {

    suspend operator fun invoke() = (manager.communicator as ApiCommunicator)
        .conversationsService
        .getFollowUpConversations(conversationId = conversationId)
}
