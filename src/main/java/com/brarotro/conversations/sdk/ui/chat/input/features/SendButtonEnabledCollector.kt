/*
 * Mirrors a Boolean stream onto the send button's enabled state.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView

internal class SendButtonEnabledCollector(
    private val view: ChatInputView,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(enabled: Boolean) {
        // The latest value wins, and false disables sending.
        view.isSendButtonEnabled = enabled
    }
}
