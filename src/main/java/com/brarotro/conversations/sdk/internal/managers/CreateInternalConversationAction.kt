/*
 * Creates an internal conversation from the supplied data. It builds an internal message, converts
 * it into a request with the parent's messages converter, attaches the conversation create hints,
 * and sends the result to the conversations service. The service's response goes back through the
 * same converter to become the returned Message.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.models.messages.InternalMessageRequest
import com.brarotro.conversations.sdk.models.conversations.CreateInternalConversationData
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageData

internal class CreateInternalConversationAction(
    private val data: CreateInternalConversationData,
    private val parent: ConversationContext,
) {

    suspend fun execute(): Message {
        val content = data.content
        // The message carries no recipient (empty string) and is marked INBOUND, with the agent as
        // sender.
        val message = MessageData.Internal(
            from = data.agentId,
            to = "",
            content = content,
            direction = Direction.INBOUND,
        )
        // The conversion has to happen first, because InternalMessageRequest holds the converted
        // request rather than the MessageData itself.
        val messageRequest = parent.messagesConverter.toMessageRequest(message)
        val createRequest = InternalMessageRequest(
            message = messageRequest,
            conversationCreateHints = data.conversationCreateHints,
        )
        val response = parent.communicator.conversationsService.createInternalConversation(createRequest)
        // The same converter handles both directions, so a change to the message format has to
        // keep toMessageRequest and toMessage consistent.
        return parent.messagesConverter.toMessage(response)
    }
}
