package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Bottom sheet content shown when only manual entry is available. */
class OnlyManualEnterSheetContent(
    val state: EnrolmentContract.State,
    val onBack: () -> Unit,
    val onRetry: () -> Unit,
    val onManualEnter: (String, String) -> Unit,
    val onDismiss: () -> Unit
) {
    /**
     * With a count of 0 or 1 the camera retry button is enabled; from 2 on only manual entry
     * remains.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The camera is offered again only while fewer than two permission requests were made.
        val canRetryCamera = state.cameraPermissionRequestsCount < 2
        TopButtonsRow(
            true,
            canRetryCamera,
            onBack,
            remember<() -> Unit> { {} },
            onRetry
        )
        BottomSheetContent(onManualEnter, onDismiss)
    }

}
