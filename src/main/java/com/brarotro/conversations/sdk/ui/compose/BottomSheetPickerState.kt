/*
 * Bundles the sheet state with a picker's title, rows and selection; selectedRow defaults to null
 * and isSelectable to false.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Immutable

@Immutable
data class BottomSheetPickerState<out I : Any>(
	val sheetState: SheetState,
	val title: String = "",
	val rows: List<BottomSheetPickerRow<I>> = emptyList(),
	val isSelectable: Boolean = false,
	val selectedRow: I? = null
)
