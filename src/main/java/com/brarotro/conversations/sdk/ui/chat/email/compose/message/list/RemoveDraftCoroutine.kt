package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import timber.log.Timber


/**
 * Coroutine which removes the draft [draftId] of the current conversation through the draft delegate. On success
 * it sends the draft removed events, on failure it logs the error and sends a remove draft error event.
 *
 * @param viewModel that holds the draft delegate and receives the events
 * @param draftId of the draft to be removed
 */
internal class RemoveDraftCoroutine(
    private val viewModel: EmailMessagesViewModel,
    private val draftId: String?
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.draftDelegate.removeDraft(viewModel.conversationId, draftId)
        }.onSuccess {
            // Two events follow a successful removal: first the internal DraftRemoved, then the
            // public event carrying the draft id.
            viewModel.sendEvent { draftRemovedEvent() }
            viewModel.sendEvent { toDraftRemovedEvent(draftId) }
        }.onFailure {
            // On failure nothing is published publicly. Only the internal RemoveDraftError event
            // is sent, after logging.
            Timber.log(2, it, "Could not remove draft.")
            viewModel.sendEvent { removeDraftErrorEvent() }
        }
    }

    private companion object {
        /**
         * A null draftId is published as an empty string, so listeners of the public event always
         * receive a non-null id.
         */
        private fun toDraftRemovedEvent(draftId: String?) =
            EmailMessagesContract.Event.SendPublicEvent(EmailChatEvent.DraftRemoved(draftId.orEmpty()))

        private fun draftRemovedEvent() = EmailMessagesContract.Event.DraftRemoved
        private fun removeDraftErrorEvent() = EmailMessagesContract.Event.RemoveDraftError
    }

}
