package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode

// Switches the model to a default Reply mode
internal class ReplyModeSetter(private val model: BaseChatInputViewModel) : suspend (Unit) -> Unit {

    /**
     * Builds a new Reply with default arguments on every trigger.
     */
    override suspend fun invoke(unit: Unit) = model.setMode(ChatInputMode.Reply())
}
