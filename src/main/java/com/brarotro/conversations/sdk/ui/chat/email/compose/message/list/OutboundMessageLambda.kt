/*
 * Sends a JumpToBottom event through the view model only when the received message is outbound;
 * messages whose isOutbound is false produce no event.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal class OutboundMessageLambda(
    private val viewModel: EmailMessagesViewModel
) : suspend (ChatItem.Message) -> Unit {
    override suspend fun invoke(message: ChatItem.Message) {
        if (message.isOutbound) {
            viewModel.sendEvent { EmailMessagesContract.Event.JumpToBottom }
        }
    }
}
