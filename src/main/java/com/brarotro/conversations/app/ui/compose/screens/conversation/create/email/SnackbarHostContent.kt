/*
 * Draws the snackbars held by the given BepoSnackbarHostState through BepoSnackbarHost.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState

@Composable
fun SnackbarHostContent(snackbarHostState: BepoSnackbarHostState, state: SnackbarHostState) {
    // Only snackbarHostState is passed on to the host, so snackbars must be queued on that state
    // to appear here.
    BepoSnackbarHost(
        hostState = snackbarHostState,
    )
}
