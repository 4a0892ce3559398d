/*
 * Runs after a template send succeeds: it clears the chosen template, then calls
 * checkChannelRestrictions with a new Reply mode.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode

class ClearTemplateReplyLambda(private val viewModel: BaseChatInputViewModel) : suspend (ChatInputEvent.SendSuccess.Template) -> Unit {
    /**
     * The Template argument is never read; only the success signal matters.
     */
    override suspend operator fun invoke(template: ChatInputEvent.SendSuccess.Template) {
        viewModel.selectedTemplate = null
        viewModel.checkChannelRestrictions(ChatInputMode.Reply())
    }
}
