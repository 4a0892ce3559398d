/*
 * Fills the bottom sheet over the scanner with only the manual entry form.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** Bottom sheet content shown above the scanner. */
class ScannerWithManualEnterSheetContent(
    val onManualEnter: (String, String) -> Unit,
    val onBack: () -> Unit
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {

        // onBack fills the dismiss slot, so dismissing the form runs the back callback.
        BottomSheetContent(
            onManualEnter,
            onBack
        )
    }

}
