/*
 * Sets the view model's draftsJob to null whenever invoked, ignoring the collector and throwable;
 * its parameters match a Flow catch action.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import kotlinx.coroutines.flow.FlowCollector

internal class ClearDraftsJobLambda(
    private val viewModel: EmailMessagesViewModel
) : suspend (FlowCollector<Nothing?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing?>, e: Throwable) {
        viewModel.draftsJob = null
    }
}
