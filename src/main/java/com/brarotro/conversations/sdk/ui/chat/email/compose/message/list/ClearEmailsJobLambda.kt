/*
 * Drops the view model's emailsJob reference by setting it to null; both arguments are unused, so
 * the throwable passed in is discarded.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import kotlinx.coroutines.flow.FlowCollector

internal class ClearEmailsJobLambda(
    private val viewModel: EmailMessagesViewModel
) : suspend (FlowCollector<Nothing?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing?>, e: Throwable) {
        viewModel.emailsJob = null
    }
}
