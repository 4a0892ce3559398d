/*
 * Wraps a single suspend call that asks the view model to show the given macro for the given
 * message channel.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal class ShowMacroCoroutine(
    val viewModel: MacroPreviewViewModel,
    val macroId: String,
    val channel: MessageChannel,
) {
    suspend fun invoke() {
        viewModel.executeAction(MacroPreviewContract.Action.ShowMacro(macroId, channel))
    }
}
