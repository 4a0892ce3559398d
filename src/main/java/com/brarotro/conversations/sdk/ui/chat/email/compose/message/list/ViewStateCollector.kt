/*
 * Starts two independent collections of the shared view state in the caller's scope. Both are
 * deduplicated and limited by the lifecycle. One shows each status message as a success snackbar,
 * and the other passes the conversation to the email messages view model for the action sheet.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects view state: registers the status message snackbar flow and the
 * conversation-to-action-sheet flow with the given scope.
 */
internal class ViewStateCollector(
    private val sharedViewModel: EmailMessageSharedViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val snackbarHostState: BepoSnackbarHostState,
    private val viewModel: EmailMessagesViewModel,
) {

    /**
     * Returns at once and keeps no jobs, so the collections end only when the scope is cancelled
     * or the upstream completes.
     */
    internal operator fun invoke(scope: CoroutineScope) {
        val showStatusMessage = StatusMessageSnackbar(snackbarHostState, sharedViewModel)
        // Nulls are removed before distinctUntilChanged, so the sequence "A", null, "A" arrives as
        // "A", "A" and only the first shows.
        EmailMessagesMapNotNullFlow(sharedViewModel.viewState)
            .distinctUntilChanged()
            .onEach { statusMessage -> showStatusMessage(statusMessage) }
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .launchIn(scope)

        val updateActionSheet = ActionSheetUpdater(viewModel)
        // Here nulls pass through, so a change to or from no conversation also updates the action
        // sheet.
        EmailMessagesMapFlow(sharedViewModel.viewState)
            .distinctUntilChanged()
            .onEach { conversation -> updateActionSheet(conversation) }
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .launchIn(scope)
    }
}
