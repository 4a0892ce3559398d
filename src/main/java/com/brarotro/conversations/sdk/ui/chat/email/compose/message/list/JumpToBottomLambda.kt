/*
 * Asks the view model to send a JumpToBottom event for every message received, without inspecting
 * it; OutboundMessageLambda adds an outbound check.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal class JumpToBottomLambda(
    private val viewModel: EmailMessagesViewModel
) : suspend (ChatItem.Message) -> Unit {
    override suspend fun invoke(message: ChatItem.Message) {
        viewModel.sendEvent { EmailMessagesContract.Event.JumpToBottom }
    }
}
