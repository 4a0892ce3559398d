package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.internal.InputUtils

// Sets the counter limit to the maximum message length of the channel
internal class CounterMaxLengthCollector(
    private val view: ChatInputView,
) : suspend (MessageChannel) -> Unit {

    /**
     * The limit depends on the channel, so each new channel value resets the counter maximum to
     * that channel's length.
     */
    override suspend fun invoke(channel: MessageChannel) {
        view.setCounterMaxLength(InputUtils.maxMessageLength(channel))
    }
}
