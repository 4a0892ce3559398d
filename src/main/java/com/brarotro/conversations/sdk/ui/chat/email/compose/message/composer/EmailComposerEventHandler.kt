/*
 * Turns one-off composer events into outcomes outside the composer. For each event it may pass a
 * matching EmailChatEvent to onChatEvent, show a danger snackbar, post a status message through
 * the shared view model, or call onClose. In the branches that close, the status message is posted
 * first, then the chat event is sent, and onClose runs last. The failure branches show the error
 * in a snackbar but keep the composer open.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.compose.base.getString
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessorScope
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow

internal class EmailComposerEventHandler(
    private val model: EmailMessageSharedViewModel,
    private val context: Context,
    private val onChatEvent: (EmailChatEvent) -> Unit,
    private val onClose: () -> Unit,
    private val snackbarHostState: BepoSnackbarHostState,
) {

    suspend operator fun invoke(scope: EventsProcessorScope, event: EmailComposerContract.Event) {
        when (event) {
            is EmailComposerContract.Event.SendEmailSuccess -> {
                // The status text is posted through the shared model's ShowStatusMessage action
                // instead of this handler's snackbar host, and this happens before onClose is
                // called.
                model.executeAction(
                    EmailMessageSharedContract.Action.ShowStatusMessage(context
                        .getString(R.string.email_sent))
                )
                onChatEvent(EmailChatEvent.SendSuccess.Email(event.email))
                onClose()
            }

            is EmailComposerContract.Event.SendEmailError -> {
                onChatEvent(EmailChatEvent.SendError.Email(event.throwable))
                // When the throwable has no message, an empty string fills the placeholder, so
                // only the fixed "failed to send" wording shows.
                snackbarHostState.showDangerSnackbarNow(
                    context.getString(
                        R.string.failed_to_send,
                        event.throwable.message ?: ""
                    )
                )
            }

            is EmailComposerContract.Event.SendForwardSuccess -> {
                // Unlike an email send success, a forward success only notifies the chat. It posts
                // no status message and does not close the composer.
                onChatEvent(EmailChatEvent.SendSuccess.Forward(event.conversationId, event.email))
            }

            is EmailComposerContract.Event.SendForwardError -> {
                onChatEvent(EmailChatEvent.SendError.Forward(event.throwable))
                snackbarHostState.showDangerSnackbarNow(
                    context.getString(
                        R.string.failed_to_send,
                        event.throwable.message ?: ""
                    )
                )
            }

            is EmailComposerContract.Event.DraftSaveError -> {
                onChatEvent(EmailChatEvent.SendError.Draft(event.throwable))
                snackbarHostState.showDangerSnackbarNow(
                    context.getString(
                        R.string.failed_to_save_draft,
                        event.throwable.message ?: ""
                    )
                )
            }

            is EmailComposerContract.Event.DraftSaved -> {
                // Mirrors the email success path: a "draft saved" status, then the chat event
                // carrying the saved draft, then close.
                model.executeAction(
                    EmailMessageSharedContract.Action.ShowStatusMessage(
                        context.getString(
                            R.string.draft_saved
                        )
                    )
                )
                onChatEvent(EmailChatEvent.SendSuccess.Draft(event.draft))
                onClose()
            }

            // The draft did not change, so the composer closes without a chat event or a message.
            EmailComposerContract.Event.DraftUnchanged -> {
                onClose()
            }

            is EmailComposerContract.Event.DraftRemoved -> {
                onChatEvent(EmailChatEvent.DraftRemoved(event.draftId))
            }

            is EmailComposerContract.Event.DestinationBlockedError -> {
                // The text is built with scope.getString and the blocked list is appended. For a
                // list of two entries A and B, the text becomes the base text plus " A, B", using
                // the default ", " separator. An empty list adds a single space. The snackbar uses
                // the long duration.
                snackbarHostState.showDangerSnackbarNow(
                    scope.getString(R.string.cannot_reply_blocklisted) + event.blockedEmails.joinToString(
                        prefix = " "
                    ),
                    duration = SnackbarDuration.Long
                )
            }
        }
    }
}
