/*
 * Turns a sent message into the public success event for its input and emits it through the view
 * model.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.ui.chat.input.internal.Input
import com.brarotro.conversations.sdk.ui.chat.input.internal.toPublicSuccessEvent

internal class SuccessEventAction(
    private val viewModel: ChatInputViewModel,
    private val input: Input
) {
    /**
     * The event comes from toPublicSuccessEvent on this action's input, so its kind depends on
     * which input sent the message.
     */
    operator fun invoke(message: Message) {
        viewModel.emitEvent(input.toPublicSuccessEvent(message))
    }
}
