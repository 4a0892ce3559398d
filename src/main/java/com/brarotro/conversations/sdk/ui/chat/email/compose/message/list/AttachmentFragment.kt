/*
 * Maps each one-off event from the message list view model to a UI effect. Public events go to the
 * host callback, errors and draft results appear as snackbars, and a jump request scrolls the
 * list. Each instance handles exactly one event, so a new one is built for every event. Invoke
 * must run in a coroutine because showing snackbars and scrolling both suspend.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import androidx.compose.foundation.lazy.LazyListState

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessorScope
import com.brarotro.conversations.sdk.ui.compose.base.getString
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow
import com.brarotro.conversations.sdk.ui.compose.bepo.showSuccessSnackbarNow

import kotlinx.coroutines.delay

internal class AttachmentFragment(
    private val scope: EventsProcessorScope,
    private val event: EmailMessagesContract.Event,
    private val onPublicEvent: (EmailChatEvent) -> Unit,
    private val snackbarHostState: BepoSnackbarHostState,
    private val listState: LazyListState,
) {
    suspend fun invoke() {
        when (event) {
            is EmailMessagesContract.Event.SendPublicEvent -> onPublicEvent(event.event)
            is EmailMessagesContract.Event.Error -> {
                // Falls back to the generic support message when the throwable carries no message.
                snackbarHostState.showDangerSnackbarNow(event.throwable.message ?: scope.getString(R.string.something_went_wrong_please_contact_support))
            }
            EmailMessagesContract.Event.RemoveDraftError -> {
                snackbarHostState.showDangerSnackbarNow(scope.getString(R.string.failed_to_discard_draft))
            }
            EmailMessagesContract.Event.DraftRemoved -> {
                snackbarHostState.showSuccessSnackbarNow(scope.getString(R.string.draft_discarded))
            }
            // Pauses 100 ms, then animates to item 0, which this event treats as the bottom.
            EmailMessagesContract.Event.JumpToBottom -> { delay(100); listState.animateScrollToItem(0) }
        }
    }
}
