package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import timber.log.Timber


/**
 * Coroutine which marks a message as unseen on the server and, if that succeeds, in the local repository, then
 * publishes a [EmailChatEvent.MarkedAsUnseen] event. A failure is sent as an error event and logged.
 *
 * @param viewModel that performs the requests and receives the events
 * @param messageId to be marked as unseen
 */
internal class MarkAsUnseenCoroutine(
    private val viewModel: EmailMessagesViewModel,
    private val messageId: String
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.sdk.messages().markAsUnseen(viewModel.conversationId, messageId)
        }.onFailure {
            // The error event is sent before logging, so the UI is told about the failure first.
            viewModel.sendEvent { toErrorEvent(it) }
            Timber.log(2, it, "Could not mark email as unseen")
        }.onFailure { return }
        // The local repository is updated only after the server accepts the change, so local state
        // never shows unseen for a message the server did not mark.
        viewModel.repository.markAsUnseen(messageId)
        viewModel.sendEvent { toMarkedAsUnseenEvent(messageId) }
    }

    private companion object {
        private fun toErrorEvent(it: Throwable) = EmailMessagesContract.Event.Error(it)
        private fun toMarkedAsUnseenEvent(messageId: String) =
            EmailMessagesContract.Event.SendPublicEvent(EmailChatEvent.MarkedAsUnseen(messageId))
    }

}
