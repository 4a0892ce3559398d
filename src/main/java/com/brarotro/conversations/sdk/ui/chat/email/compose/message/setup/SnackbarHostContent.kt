/*
 * Holds a BepoSnackbarHostState and, through Content, draws a BepoSnackbarHost bound to that held
 * state, so the host shown depends only on the object's own field.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState

internal class SnackbarHostContent(val hostState: BepoSnackbarHostState)

@Composable
internal fun SnackbarHostContent.Content(snackbarState: SnackbarHostState) {
    BepoSnackbarHost(
        hostState = hostState
    )
}
