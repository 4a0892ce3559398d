/*
 * Wraps the received throwable in an Error event sent through the view model; the collector
 * argument is unused, so nothing is emitted downstream.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import kotlinx.coroutines.flow.FlowCollector

internal class ReportErrorLambda(
    private val viewModel: EmailMessagesViewModel
) : suspend (FlowCollector<Nothing?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing?>, error: Throwable) {
        viewModel.sendEvent { EmailMessagesContract.Event.Error(error) }
    }
}
