/*
 * Draws the dropdown entries of a destination text field and handles a pick. Each entry's click
 * runs onItemSelected, which writes into the shared state holders given at construction: the
 * selection, the visible text and the expanded flag. The steps run in order: store the selection,
 * notify the caller, set the text, close the menu, then clear focus.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.focus.FocusManager

internal class DestinationTextFieldMenu(
    private val state: DestinationTextFieldState,
    private val colors: DestinationTextFieldMenuColors,
    private val selectedItem: MutableState<DestinationTextFieldItem.Existing?>,
    private val onSelect: (item: DestinationTextFieldItem) -> Unit,
    private val displayText: MutableState<String>,
    private val focusManager: FocusManager,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.renderMenuItems() {
        state.menuItems.forEach { item ->
            key(item) {
                MenuItem(item, colors) {
                    onItemSelected(
                        selectedItem,
                        item,
                        onSelect,
                        focusManager,
                        displayText,
                        expanded,
                        it,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The item is stored as the selection, while the value MenuItem reports goes to onSelect
         * and supplies the display text.
         */
        private fun onItemSelected(
            selectedItem: MutableState<DestinationTextFieldItem.Existing?>,
            item: DestinationTextFieldItem.Existing,
            onSelect: (item: DestinationTextFieldItem) -> Unit,
            focusManager: FocusManager,
            displayText: MutableState<String>,
            expanded: MutableState<Boolean>,
            destinationTextFieldItem: DestinationTextFieldItem,
        ) {
            selectedItem.value = item

            onSelect(destinationTextFieldItem)

            displayText.value = destinationTextFieldItem.displayName()
            expanded.value = false

            focusManager.clearFocus(false)
        }
    }
}
