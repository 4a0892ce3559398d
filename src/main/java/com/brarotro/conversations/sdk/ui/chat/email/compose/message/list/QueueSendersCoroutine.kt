package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

/**
 * Coroutine which requests the queue senders through the view model's queue senders delegate.
 *
 * @param viewModel that holds the queue senders delegate
 */
internal class QueueSendersCoroutine(
    private val viewModel: EmailMessagesViewModel
) {

    /**
     * This only triggers the delegate. Any result or state update is handled inside
     * queueSendersDelegate.
     */
    suspend operator fun invoke() {
        viewModel.queueSendersDelegate.getQueueSenders()
    }

}
