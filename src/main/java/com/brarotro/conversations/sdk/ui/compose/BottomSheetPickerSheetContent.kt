/*
 * A callable wrapper that, when invoked with the sheet's column scope, reads the title, rows,
 * selectability and selected row from its picker state and passes them, with the colors and both
 * callbacks, to BottomSheetPickerContent.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Renders the body of the picker's modal bottom sheet from [state].
 */
internal class BottomSheetPickerSheetContent<I : Any>(
    private val state: BottomSheetPickerState<I>,
    private val colors: BottomSheetPickerColors,
    private val onDismiss: () -> Unit,
    private val onRowSelected: (I) -> Unit,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // State fields are read anew on each call, so the content shows whatever state holds at
        // that moment.
        BottomSheetPickerContent(
            title = state.title,
            rows = state.rows,
            isSelectable = state.isSelectable,
            selectedRow = state.selectedRow,
            colors = colors,
            onDismiss = onDismiss,
            onRowSelected = onRowSelected,
        )
    }
}
