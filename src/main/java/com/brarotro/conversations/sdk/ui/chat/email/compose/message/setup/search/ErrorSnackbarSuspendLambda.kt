/*
 * Shows a danger snackbar for an Error event, using the event's own message or, when that is null,
 * the something_went_wrong string. Every other event is ignored.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupContract
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessorScope
import com.brarotro.conversations.sdk.ui.compose.base.getString
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow

internal suspend fun errorSnackbarSuspendLambda(
    eventsProcessorScope: EventsProcessorScope,
    item: EmailMessageSetupContract.Event,
    snackbar: BepoSnackbarHostState
) {
    when (item) {
        is EmailMessageSetupContract.Event.Error ->
            snackbar.showDangerSnackbarNow(
                item.message ?: eventsProcessorScope.getString(R.string.something_went_wrong)
            )

        else -> Unit
    }
}
