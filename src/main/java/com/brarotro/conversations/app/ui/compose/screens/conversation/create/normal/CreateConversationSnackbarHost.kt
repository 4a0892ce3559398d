/*
 * Wraps the screen's snackbar host in a class whose invoke renders a BepoSnackbarHost bound to the
 * BepoSnackbarHostState supplied at construction.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState

// START OF CreateConversationSnackbarHost.kt

internal class CreateConversationSnackbarHost(
    private val snackbarState: BepoSnackbarHostState,
) {
    /**
     * Being an operator invoke, an instance can be called like a composable function with a
     * SnackbarHostState argument.
     */
    @Composable
    operator fun invoke(state: SnackbarHostState) {
        BepoSnackbarHost(snackbarState)
    }
}

// END OF CreateConversationSnackbarHost.kt
