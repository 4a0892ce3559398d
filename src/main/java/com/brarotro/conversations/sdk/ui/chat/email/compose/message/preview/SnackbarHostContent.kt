package com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState

// Snackbar host slot of the preview screen, backed by the given Bepo state.
internal class SnackbarHostContent(val snackbarHostState: BepoSnackbarHostState) :
    @Composable (SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(it: SnackbarHostState) {
        // The Material state passed in is ignored; the snackbar is driven only by the Bepo state
        // held by this class.
        BepoSnackbarHost(snackbarHostState)
    }
}
