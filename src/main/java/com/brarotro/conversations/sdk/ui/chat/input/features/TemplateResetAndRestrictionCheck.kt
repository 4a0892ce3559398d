package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode

// Clears the selected template and checks channel restrictions for a default Reply mode
internal class TemplateResetAndRestrictionCheck(
    private val model: BaseChatInputViewModel,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        // The template is cleared first, so the restriction check that follows runs with no
        // template selected.
        model.selectedTemplate = null
        model.checkChannelRestrictions(ChatInputMode.Reply())
    }
}
