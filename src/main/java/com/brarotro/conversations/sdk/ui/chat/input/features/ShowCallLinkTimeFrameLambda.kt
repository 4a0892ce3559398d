/*
 * Suspend callback that opens the call link time frame dialog for a CallLinkConfig, passing along
 * the model, the view and the listener fixed at construction.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView

internal class ShowCallLinkTimeFrameLambda(
    private val model: BaseChatInputViewModel,
    private val view: ChatInputView,
    private val listener: BindCallLinkFeatureListener
) : suspend (CallLinkConfig) -> Unit {
    override suspend fun invoke(callLinkConfig: CallLinkConfig) {
        showCallLinkTimeFrameDialog(model, view, listener, callLinkConfig)
    }
}
