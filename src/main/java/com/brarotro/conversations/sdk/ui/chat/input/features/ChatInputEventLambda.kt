/*
 * Wraps handleChatInputEvent as a suspend (ChatInputEvent) -> Unit object, binding the view model
 * and view at construction so callers pass only the event.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView

class ChatInputEventLambda(private val viewModel: BaseChatInputViewModel, private val view: ChatInputView) : suspend (ChatInputEvent) -> Unit {
    override suspend operator fun invoke(event: ChatInputEvent) {
        handleChatInputEvent(viewModel, event, view)
    }
}
