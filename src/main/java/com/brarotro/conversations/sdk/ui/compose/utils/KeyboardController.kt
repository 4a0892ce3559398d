package com.brarotro.conversations.sdk.ui.compose.utils

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Creates a new [KeyboardController] to be used at [Composable] level.
 */
public data class KeyboardController(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager
) {

    /**
     * Show the keyboard
     */
    public fun showKeyboard(): Unit = keyboardController?.show() ?: Unit

    /**
     * Hide the keyboard
     * @param clearFocus clear the focus on the view element
     */
    public fun hideKeyboard(clearFocus: Boolean = true) {
        // With no software keyboard controller in the composition this does nothing, but focus is
        // still cleared below.
        keyboardController?.hide();
        if(clearFocus) {
            // Clearing focus stops a focused text field from asking for the keyboard again right
            // after it was hidden.
            clearFocus();
        }
    }

    /**
     * Clear the active focus of any element on the [Composable] level that requested it
     */
    public fun clearFocus(): Unit = focusManager.clearFocus()
}
