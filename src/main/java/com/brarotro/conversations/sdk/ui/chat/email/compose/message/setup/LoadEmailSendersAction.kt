/*
 * Loads the conversation's email senders into the setup screen's state. It turns loading on, asks
 * the contacts API for channels and senders, keeps the email ones and stores them as picker
 * suggestions. A failed call becomes an error event, but the state is still updated with an empty
 * list, so loading is switched off either way.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem

internal class LoadEmailSendersAction(
    private val viewModel: EmailMessageSetupViewModel,
) {
    suspend operator fun invoke() {
        viewModel.updateState { showLoading() }

        val result = runCatching {
            // If the senders list is null, it becomes an empty list, not an error.
            viewModel.sdk.contacts().getChannelsAndSenders(viewModel.conversationId)
                .senders
                ?.filter { it.channel == MessageChannel.EMAIL }
                .orEmpty()
        }

        result.onFailure { error -> viewModel.sendEvent { error.toErrorEvent() } }

        val emailSenders = result
            .getOrElse { emptyList() }

        val senders = emailSenders.map { sender ->
            SenderPickerItem.Value(
                channel = MessageChannel.EMAIL,
                number = sender.number,
                label = sender.label,
            )
        }
        viewModel.updateState { withSuggestions(senders) }
    }

    companion object {
        fun EmailMessageSetupContract.State.showLoading(): EmailMessageSetupContract.State {
            return copy(isLoading = true)
        }

        fun EmailMessageSetupContract.State.withSuggestions(senders: List<SenderPickerItem.Value>) = copy(
            fromSuggestions = senders.toSet(),
            isLoading = false,
        )

        /**
         * The event carries the throwable's message, and that message can be null.
         */
        fun Throwable.toErrorEvent() = EmailMessageSetupContract.Event.Error(message)
    }
}
