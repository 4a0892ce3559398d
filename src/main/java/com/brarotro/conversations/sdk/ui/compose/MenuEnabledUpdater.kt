package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.MutableState

/**
 * Enables the menu only when [state] has menu items and [valueState] is set.
 */
internal class MenuEnabledUpdater(
    private val state: DestinationTextFieldState,
    private val valueState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>
) {

    fun update() {
        // Both conditions must hold; an empty menu keeps it disabled even when valueState is true.
        enabledState.value =
            state.menuItems.isNotEmpty() && valueState.value
    }
}
