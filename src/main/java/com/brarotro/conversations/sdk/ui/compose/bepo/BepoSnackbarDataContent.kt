package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

// Snackbar slot of BepoSnackbarHost: renders the custom snackbar only while the state holds data.
internal fun bepoSnackbarDataContent(
    state: BepoSnackbarHostState,
    snackbar: @Composable (BepoSnackbarData) -> Unit,
): @Composable (SnackbarData) -> Unit = {
    state.bepoSnackbarData?.let { bepoSnackbarData -> snackbar(bepoSnackbarData) }
}
