/*
 * Defines the state, user actions and one-off events of the email composer. State holds whether
 * the bottom sheet is visible and the selected language id, which defaults to English. Actions
 * carry the message data to send or save as a draft. Events report the outcome of each send,
 * forward or draft operation.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.agent.Language
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.email.Draft
import com.brarotro.conversations.sdk.models.email.Email
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

class EmailComposerContract {

    @Immutable
    data class State(
        val isBottomSheetVisible: Boolean = false,
        val languageId: Long = Language.English.id
    ) : ViewState()

    sealed class Action : ViewAction() {
        data class ShowBottomSheet(val isVisible: Boolean) : Action()

        data class Send(
            val messageData: EmailMessageData
        ) : Action()

        data class SaveDraft(
            val messageData: EmailMessageData,
            val entryMessageData: EmailMessageData
        ) : Action()

        /**
         * Pairs the message with a conversation status, so one action covers both sending and the
         * status change.
         */
        data class SendAndUpdateStatus(
            val status: ConversationStatus,
            val messageData: EmailMessageData
        ) : Action()
    }

    sealed class Event : ViewEvent() {
        data class SendEmailSuccess(val email: Email) : Event()
        /**
         * Unlike SendEmailSuccess, this also carries the conversation id alongside the sent email.
         */
        data class SendForwardSuccess(
            val conversationId: String,
            val email: Email
        ) : Event()

        data class SendEmailError(val throwable: Throwable) : Event()
        data class SendForwardError(val throwable: Throwable) : Event()
        data class DraftSaved(val draft: Draft) : Event()
        /**
         * A data object with no payload, so one shared instance serves every occurrence.
         */
        data object DraftUnchanged : Event()
        data class DraftRemoved(val draftId: String) : Event()
        data class DraftSaveError(val throwable: Throwable) : Event()
        /**
         * The blocked addresses come as a Set, so each address appears only once.
         */
        data class DestinationBlockedError(val blockedEmails: Set<String>) : Event()

    }
}
