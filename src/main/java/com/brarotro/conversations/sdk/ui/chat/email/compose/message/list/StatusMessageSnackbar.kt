package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showSuccessSnackbarNow

/**
 * Shows the given message as a success snackbar and clears the status message in the view model.
 */
internal class StatusMessageSnackbar(
    private val snackbarHostState: BepoSnackbarHostState,
    private val viewModel: EmailMessageSharedViewModel,
) {

    /**
     * The status message is hidden only after the snackbar call returns, so the view state keeps
     * it while the snackbar is showing.
     */
    suspend operator fun invoke(statusMessage: String) {
        snackbarHostState.showSuccessSnackbarNow(statusMessage)
        // Clearing it makes the shared state emit null, which the not-null flow drops, so this
        // does not re-trigger a snackbar.
        viewModel.executeAction(EmailMessageSharedContract.Action.HideStatusMessage)
    }
}
