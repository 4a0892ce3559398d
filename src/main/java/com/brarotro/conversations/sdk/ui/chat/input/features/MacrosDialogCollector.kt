/*
 * Opens the macros dialog each time a Unit signal arrives.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView

/**
 * Holds the model, view and listener that showMacrosDialog needs.
 */
internal class MacrosDialogCollector(
    private val model: BaseChatInputViewModel,
    private val view: ChatInputView,
    private val listener: MacrosDialogListener,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        // The Unit carries no data, so each emission leads to exactly one call.
        showMacrosDialog(model, view, listener)
    }
}
