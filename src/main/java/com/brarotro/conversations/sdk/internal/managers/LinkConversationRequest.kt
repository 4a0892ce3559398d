package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.models.conversations.ConversationFollowUp

/**
 * Represents a request to link a conversation with a related conversation.
 *
 * @param conversationId The unique identifier of the conversation to link.
 * @param relatedConversationId The unique identifier of the related conversation.
 * @property invoke Executes the API request to link the conversations.
 */
internal class LinkConversationRequest(
    private val manager: ConversationContext,
    private val conversationId: String,
    private val relatedConversationId: String,
) : suspend () -> Any? {
    /**
     * The order matters: conversationId goes first and relatedConversationId second in the
     * follow-up body. The result is typed as Any?, so callers cannot rely on its shape.
     */
    override suspend fun invoke(): Any? {
        return manager.communicator.conversationsService.linkConversation(
            body = ConversationFollowUp(conversationId, relatedConversationId),
        )
    }
}
