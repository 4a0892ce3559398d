/*
 * Updates the send button from the view model's input state as it is when called, not from the
 * text passed in.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView

internal fun UpdateSendButtonLambda(
    text: String,
    view: ChatInputView,
    vm: BaseChatInputViewModel,
) {
    view.updateSendButton(vm.chatInputState.value)
}
