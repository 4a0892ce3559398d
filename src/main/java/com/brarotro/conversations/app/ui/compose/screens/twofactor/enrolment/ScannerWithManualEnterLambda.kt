/*
 * Renders ScannerWithManualEnterContent inside a plain Box with a default State and no-op
 * callbacks, so none of its interactions reach a view model.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.enrolment

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val ScannerWithManualEnterLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier,
    ) {
        ScannerWithManualEnterContent(
            EnrolmentContract.State(),
            {},
            { _, _ -> },
            {},
            {},
        )
    }
}
