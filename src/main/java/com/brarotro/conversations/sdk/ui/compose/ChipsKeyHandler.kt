/*
 * Handles Backspace on an empty input by acting on the trailing chip and lets every other key
 * through. Being a plain function from key event to Boolean, it fits wherever a Compose key-event
 * callback is expected.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class ChipsKeyHandler(
    private val chipsState: ChipsTextFieldState,
    private val onValueChange: (ChipsTextFieldState) -> Unit,
    private val focusRequester: FocusRequester
) : Function1<KeyEvent, Boolean> {

    override fun invoke(event: KeyEvent): Boolean {
        // handle removal when nothing is in input field
        if (event.type == KeyEventType.KeyDown &&
            event.key == Key.Backspace &&
            chipsState.value.text.isEmpty() &&
            chipsState.chips.isNotEmpty()
        ) {
            // A Backspace on a chip already marked selected drops it; otherwise the state from
            // selectLastChip is emitted and nothing is removed.
            if (chipsState.getLastChip()?.isSelected == true) {
                val updatedChips = chipsState.dropLastChip(n = 1)
                onValueChange(updatedChips)
            } else {
                val updatedChips = chipsState.selectLastChip()
                onValueChange(updatedChips)
            }
            focusRequester.requestFocus()
            // Returning true consumes the event; only KeyDown matches, so the paired KeyUp returns
            // false.
            return true
        }
        return false
    }
}
