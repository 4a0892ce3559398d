/*
 * Sends an Error event carrying the throwable through the view model, just as ReportErrorLambda
 * does; the collector argument is ignored.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import kotlinx.coroutines.flow.FlowCollector

internal class ShowErrorLambda(
    private val viewModel: EmailMessagesViewModel
) : suspend (FlowCollector<Nothing?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing?>, error: Throwable) {
        viewModel.sendEvent { EmailMessagesContract.Event.Error(error) }
    }
}
