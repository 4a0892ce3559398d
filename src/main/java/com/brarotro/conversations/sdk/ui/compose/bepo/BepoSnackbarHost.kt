package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

/**
 * A host for [BepoSnackbar]s. This component can show one snackbar at a time.
 *
 * [BepoSnackbarHost] shows snackbar data from the [BepoSnackbarHostState] state.
 *
 * @param hostState state which hosts the currently shown snackbarData.
 * @param modifier optional [Modifier] for this host.
 * @param swipeToDismiss whether the shown snackbar can be dismissed by swiping it away.
 * @param snackbar the snackbarData displayed by this host.
 */
@Composable
fun BepoSnackbarHost(
    hostState: BepoSnackbarHostState,
    modifier: Modifier = Modifier,
    swipeToDismiss: Boolean = true,
    snackbar: @Composable (BepoSnackbarData) -> Unit = {
        BepoSnackbar(snackbarData = it, snackbarType = it.snackbarType)
    }
) {
    // Wrapped in a lambda so the same content can be placed either inside the swipe box or
    // directly, without building it twice.
    val hostContent = @Composable {
        SnackbarHost(
            hostState = hostState.snackbarHostState,
            modifier = modifier.imePadding(),
            snackbar = bepoSnackbarDataContent(hostState, snackbar)
        )
    }

    if (swipeToDismiss) {
        val dismissState = rememberSwipeToDismissBoxState(
            confirmValueChange = { value ->
                if (value != SwipeToDismissBoxValue.Settled) {
                    // Any swipe away from Settled dismisses the shown snackbar; with nothing shown
                    // the call is skipped but the change is still accepted.
                    hostState.bepoSnackbarData?.dismiss()
                    true
                } else {
                    false
                }
            }
        )
        // Keyed on the current value so the box snaps back after each accepted swipe, leaving it
        // ready for the next snackbar.
        val resetDismissSate = dismissState.currentValue
        LaunchedEffect(resetDismissSate) { dismissState.reset() }
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {},
            content = bepoSnackbarRowContent(hostContent)
        )
    } else {
        // Without swiping, the content is shown as is, with no swipe box around it.
        hostContent()
    }
}
