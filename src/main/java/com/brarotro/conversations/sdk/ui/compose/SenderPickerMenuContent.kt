/*
 * Builds the sender picker's dropdown body from state.pickerItems in list order, rendering Value
 * entries as menu items and Label entries as headings. Choosing a value sets the shared
 * expandedState to false before forwarding the value to onItemSelected, so the menu closes even if
 * the callback does nothing else.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class SenderPickerMenuContent(
    private val state: SenderPickerState,
    private val labelColors: SenderPickerMenuColors,
    private val itemColors: SenderPickerMenuColors,
    private val onItemSelected: (SenderPickerItem.Value) -> Unit,
    private val expandedState: MutableState<Boolean>,
) {

    @Composable
    fun ColumnScope.renderItems() {
        // A null item list renders nothing.
        state.pickerItems?.let { pickerItems ->
            pickerItems.forEach { item ->
                when (item) {
                    is SenderPickerItem.Value -> {

                        // Remembered per item position and keyed on onItemSelected, so a new
                        // callback rebuilds the lambda while recompositions with the same callback
                        // reuse it.
                        val onClick = remember(onItemSelected) {
                            { value: SenderPickerItem.Value ->
                                expandedState.value = false
                                onItemSelected(value)
                            }
                        }
                        MenuItem(
                            value = item,
                            colors = itemColors,
                            onItemSelected = onClick,
                        )
                    }

                    is SenderPickerItem.Label -> {
                        // Labels get their own colour set, separate from the one used for value
                        // items.
                        MenuLabel(label = item, colors = labelColors)
                    }
                }
            }
        }
    }
}
