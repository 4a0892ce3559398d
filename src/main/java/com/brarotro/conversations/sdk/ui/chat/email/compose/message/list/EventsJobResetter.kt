/*
 * Acts as a completion handler that clears the view model's events job on any completion, whether
 * normal with a null error or failed.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Clears the view model's events job reference.
 */
internal class EventsJobResetter(private val viewModel: EmailMessagesViewModel) {

    internal suspend operator fun invoke(
        collector: FlowCollector<*>,
        error: Throwable?,
    ) {
        viewModel.eventsJob = null
    }
}
