/*
 * Composable callable that draws a BepoSnackbarHost bound to the snackbar state held since
 * construction, so snackbars shown through that state appear wherever this is invoked.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState

private class ChatLoadedSignalHandler(
    private val snackbarHostState: BepoSnackbarHostState,
) {
    @Composable
    operator fun invoke(chatLoadedSignal: SnackbarHostState) {
        BepoSnackbarHost(snackbarHostState)
    }
}
