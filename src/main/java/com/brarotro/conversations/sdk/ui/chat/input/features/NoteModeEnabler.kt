/*
 * Puts the view model into Note mode with true each time a Unit signal arrives.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode

// Switches the model to Note(true) mode
internal class NoteModeEnabler(private val model: BaseChatInputViewModel) : suspend (Unit) -> Unit {

    /**
     * Every signal sets the same mode, so repeated signals leave the same state.
     */
    override suspend fun invoke(unit: Unit) = model.setMode(ChatInputMode.Note(true))
}
