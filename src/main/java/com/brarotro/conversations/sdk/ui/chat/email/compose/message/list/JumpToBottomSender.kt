/*
 * Its parameter has the same type as InsertMessageReference's input, but the message is ignored
 * and only JumpToBottom is sent.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

/**
 * Sends the jump-to-bottom event.
 */
internal class JumpToBottomSender(private val viewModel: EmailMessagesViewModel) {

    internal suspend operator fun invoke(referenceMessage: ChatItem.Message) {
        viewModel.sendEvent { EmailMessagesContract.Event.JumpToBottom }
    }
}
