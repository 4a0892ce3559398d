/*
 * Handles one-off setup events. Error events become danger snackbars. A Saved event merges the
 * setup state into the shared message data, sends that to the shared view model and then calls
 * onSaved. screenState is read when each event arrives, so the latest combined state is used
 * rather than the one present at construction.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.State

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessorScope
import com.brarotro.conversations.sdk.ui.compose.base.getString
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow

internal class EmailMessageSetupEventsLambda(
    private val snackbarHostState: BepoSnackbarHostState,
    private val sharedViewModel: EmailMessageSharedViewModel,
    private val onSaved: () -> Unit,
    private val screenState: State<EmailMessageSetupContentState>,
) {
    internal suspend fun EventsProcessorScope.onEvent(event: EmailMessageSetupContract.Event) {
        when (event) {
            is EmailMessageSetupContract.Event.Error -> {
                // A null event message falls back to the generic something_went_wrong string
                // resource.
                val errorMessage = event.message ?: getString(R.string.something_went_wrong)
                snackbarHostState.showDangerSnackbarNow(errorMessage)
            }

            EmailMessageSetupContract.Event.Saved -> {
                // The setup part is applied to the shared messageData with updateByState, and the
                // resulting UpdateMessageData action is dispatched before onSaved is called.
                val messageData =
                    screenState.value.shared.messageData
                        .updateByState(screenState.value.setup)
                sharedViewModel.executeAction(
                    EmailMessageSharedContract.Action.UpdateMessageData(messageData),
                )
                onSaved()
            }

            is EmailMessageSetupContract.Event.DestinationBlockedError -> {
                val errorMessage =
                    getString(R.string.email_blocked) + event.blockedEmails.joinToString(prefix = " ")
                snackbarHostState.showDangerSnackbarNow(errorMessage, duration = SnackbarDuration.Long)
            }
        }
    }
}
