/*
 * Sends a message in a conversation: MessageData is converted to a request and posted through the
 * messages service, and the service's reply is converted back to a Message.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.models.messages.InternalMessageRequest
import com.brarotro.conversations.sdk.internal.converters.MessageConverter
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.MessageData

internal class SendMessageLambda(private val manager: MessagesManagerImpl,
        private val messageData: MessageData, private val conversationId: String) {
    suspend operator fun invoke(): Message {
        val converter = manager.messagesConverter as MessageConverter
        val request = converter.toMessageRequest(messageData)
        return converter.toMessage(
            if (messageData.channel != MessageChannel.INTERNAL) {
                manager.communicator.messagesService.createMessage(conversationId, request)
            } else {
                manager.communicator.messagesService.createInternalMessage(
                    conversationId,
                    InternalMessageRequest(request)
                )
            }
        )
    }
}
