/*
 * Suspend callback that sends a call link for the given CallLinkConfig through the model, passing
 * the view's Context as the first argument to sendCallLink.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView

internal class SendCallLinkLambda(
    private val model: BaseChatInputViewModel,
    private val view: ChatInputView
) : suspend (CallLinkConfig) -> Unit {
    override suspend fun invoke(callLinkConfig: CallLinkConfig) {
        model.sendCallLink(view.context, callLinkConfig)
    }
}
