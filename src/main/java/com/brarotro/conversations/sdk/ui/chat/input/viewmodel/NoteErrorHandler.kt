/*
 * A catch-style handler that reports a failed note creation to the view model as a Note send error
 * event, passing on the original throwable unchanged.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.ui.chat.input.ChatInputEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an error event when creating a note fails.
 */
internal class NoteErrorHandler(
    private val viewModel: ChatInputViewModel
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, error: Throwable) {
        viewModel.emitEvent(ChatInputEvent.SendError.Note(error))
    }
}
