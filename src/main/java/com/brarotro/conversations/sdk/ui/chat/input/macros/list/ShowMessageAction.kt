/*
 * Passes a message string through to the fragment's showMessage as a suspend callable.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal class ShowMessageAction(
    private val fragment: MacrosDialogFragment,
) {

    suspend operator fun invoke(message: String) {
        fragment.showMessage(message)
    }
}
