/*
 * Links two conversations by wrapping conversationId first and relatedId second in a
 * ConversationFollowUp, sending it through the conversations service and returning the response as
 * is.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.models.conversations.ConversationFollowUp

internal class RelateConversationAction(
    private val context: ConversationContext,
    private val conversationId: String,
    private val relatedId: String,
) {
    suspend operator fun invoke() = with(context.communicator as ApiCommunicator) {
        conversationsService.relateConversation(ConversationFollowUp(conversationId, relatedId))
    }
}
