/*
 * Turns each ChatInputEvent into a call to handleChatInputEvent, with the model and view fixed at
 * construction, so an event flow can be collected with this object.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView

internal class HandleChatInputEventLambda(
    private val model: BaseChatInputViewModel,
    private val view: ChatInputView
) : suspend (ChatInputEvent) -> Unit {
    override suspend fun invoke(
        chatInputEvent: ChatInputEvent
    ) {
        handleChatInputEvent(model, chatInputEvent, view)
    }
}
