/*
 * Emits the chip row's children inside a FlowRow: the chips first, then, when showInput is set,
 * the text input centred vertically in its row. Changes from the chips go straight to
 * onValueChange, while changes from the input pass through onChipsValueChanged, which also scrolls
 * the input into view and refocuses it. The shared BringIntoViewRequester ties the input's
 * modifier to that scroll request, and the CoroutineScope is needed because bringIntoView
 * suspends.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChipsRowContent(
    private val chipsState: ChipsTextFieldState,
    private val onValueChange: (ChipsTextFieldState) -> Unit,
    private val showInput: Boolean,
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val onSubmit: (chipsState: ChipsTextFieldState) -> Unit,
    private val placeholder: String?,
    private val focusRequester: FocusRequester,
    private val maxLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
) {

    companion object {
        private fun onChipsValueChanged(
            onValueChange: (ChipsTextFieldState) -> Unit,
            scope: CoroutineScope,
            bringIntoViewRequester: BringIntoViewRequester,
            focusRequester: FocusRequester,
            updatedChips: ChipsTextFieldState,
        ) {
            // State is forwarded before the coroutine starts, so the update does not wait on the
            // scroll; focus is requested only after bringIntoView returns.
            onValueChange(updatedChips)
            scope.launch {
                bringIntoViewRequester.bringIntoView()
                focusRequester.requestFocus()
            }
        }
    }

    /**
     * Declared on FlowRowScope so the input can use align, which exists only in that scope.
     */
    @Composable
    fun FlowRowScope.renderChips() {
        Chips(chipsState, onValueChange)

        if (showInput) {
            // The wrapping lambda is remembered so the same instance survives recomposition while
            // onValueChange, scope and bringIntoViewRequester stay equal.
            Input(
                chipsState = chipsState,
                showCursor = true,
                enabled = enabled,
                onValueChange = remember(onValueChange, scope, bringIntoViewRequester) {
                    { updatedChips: ChipsTextFieldState ->
                        onChipsValueChanged(
                            onValueChange,
                            scope,
                            bringIntoViewRequester,
                            focusRequester,
                            updatedChips
                        )
                    }
                },
                onSubmit = onSubmit,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .bringIntoViewRequester(bringIntoViewRequester),
                placeholder = placeholder,
                focusRequester = focusRequester,
                maxLines = maxLines,
                interactionSource = interactionSource,
                colors = colors
            )
        }
    }
}
