/*
 * Shows or hides a chat input view according to each Boolean it receives, so it can serve as a
 * flow collector.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.utils.show

// Shows or hides the chat input view
internal class ChatInputVisibilityCollector(
    private val view: ChatInputView,
) : suspend (Boolean) -> Unit {

    /**
     * True makes the view visible and false hides it, through the show extension.
     */
    override suspend fun invoke(visible: Boolean) {
        view.show(visible)
    }
}
