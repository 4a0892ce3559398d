/*
 * Builds a KeyboardController from the composition's current software keyboard controller and
 * focus manager, and keeps the same instance across recompositions.
 */
package com.brarotro.conversations.sdk.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * Creates and remember a new [KeyboardController] to be used at [Composable] level
 */
@Composable
public fun rememberKeyboardController(): KeyboardController {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Keyed on both locals, so a new controller is built only when either one changes; the
    // keyboard controller may be null, and its calls then do nothing.
    val controllerHolder = remember(keyboardController, focusManager) {
        KeyboardController(
            keyboardController = keyboardController,
            focusManager = focusManager
        )
    }
    return controllerHolder
}
