/*
 * Creates a conversation through the conversations service and, only when message data is given,
 * posts a first message into it. The messages converter builds the message request and converts
 * the response back to a Message. Both results are returned together as a pair.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.CreateConversationData
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageData

internal class CreateConversationLambda(
    private val manager: ConversationContext,
    private val data: CreateConversationData,
    private val messageData: MessageData?,
) {
    suspend operator fun invoke(): Pair<Conversation?, Message?> {
        val conversationsService = (manager.communicator as ApiCommunicator).conversationsService
        val conversation = conversationsService.createConversation(data)
        val message: Message? = if (messageData == null) null else {
            val messageService = manager.messagesConverter
            val messagesService = (manager.communicator as ApiCommunicator).messagesService
            // If the conversation comes back null while message data is present, this throws
            // IllegalArgumentException, so no message is ever sent without an id.
            val id = conversation?.id ?: throw IllegalArgumentException("Missing conversation id.")
            val requiredParameters = messageService.toMessageRequest(messageData)
            val message = messagesService.createMessage(id, requiredParameters)
            message?.let { messageService.toMessage(it) }
        }
        return conversation to message
    }
}
