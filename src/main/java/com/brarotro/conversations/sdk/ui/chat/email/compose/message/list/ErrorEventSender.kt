/*
 * Takes the same parameters as a flow catch handler, a collector and a throwable, and forwards the
 * throwable to the view model as an Error event.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends an Error event for the given throwable.
 */
internal class ErrorEventSender(private val viewModel: EmailMessagesViewModel) {

    /**
     * The collector is never used, and nothing is emitted to it.
     */
    internal suspend operator fun invoke(
        collector: FlowCollector<*>,
        error: Throwable,
    ) {
        viewModel.sendEvent { error.toErrorEvent() }
    }

    companion object {
        private fun Throwable.toErrorEvent() = EmailMessagesContract.Event.Error(this)
    }
}
