/*
 * A catch-style handler that wraps any failure in a ViewError event for the view model. It never
 * emits into the collector.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a view error event for a failed flow.
 */
internal class ViewErrorHandler(
    private val viewModel: ChatInputViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, error: Throwable) {
        viewModel.emitEvent(ChatInputEvent.ViewError(error))
    }
}
