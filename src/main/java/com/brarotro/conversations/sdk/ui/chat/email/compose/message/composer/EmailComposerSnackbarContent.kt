package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState

/**
 * Holds the Bepo snackbar state so the composer's snackbars render through the Bepo host rather
 * than the standard Material one.
 */
class EmailComposerSnackbarContent(
    val snackbarState: BepoSnackbarHostState
) {
    // The scaffold's own host state is ignored; the captured Bepo state drives the host.
    @Composable
    operator fun invoke(hostState: SnackbarHostState) {
        // Messages must be shown via snackbarState; anything queued on hostState never appears.
        BepoSnackbarHost(
            snackbarState
        )
    }
}
