/*
 * Forwards a sent message to the view model's onMessageSent, suspending until that returns.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.models.messages.Message

internal class MessageSentAction(private val viewModel: ChatInputViewModel) {
    suspend operator fun invoke(message: Message) {
        viewModel.onMessageSent(message)
    }
}
