/*
 * Sends each template dialog event to the chat input view model along with the view.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.template.TemplateDialogEvent

/**
 * Keeps the model and view for every event it will receive.
 */
internal class TemplateEventsCollector(
    private val model: BaseChatInputViewModel,
    private val view: ChatInputView,
) : suspend (TemplateDialogEvent) -> Unit {

    override suspend fun invoke(event: TemplateDialogEvent) {
        // The view is passed so the handler can act on the input view directly.
        model.handleTemplateEvents(view = view, event = event)
    }
}
