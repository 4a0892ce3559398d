/*
 * Shows the chat input through the view model and, when clearNoteMode is set, switches the mode to
 * Note(false) unless the current mode is Alert.
 */
package com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode

internal class ChatInputVisibilityHandler(
    private val viewModel: SocialChatInputViewModel
) {

    suspend operator fun invoke(clearNoteMode: Boolean) {
        viewModel.showChatInput(true)
        if (clearNoteMode) {
            if (viewModel.mode is ChatInputMode.Alert) {
                return
            }
            viewModel.setMode(ChatInputMode.Note(false))
        }
    }
}
