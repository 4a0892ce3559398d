package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.app.managers.CmError
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the non-null errors of the chat states.
internal class ErrorFlowCollector(
    private val collector: FlowCollector<CmError>
) : FlowCollector<ChatState> {
    /**
     * States with a null error are dropped, so the downstream collector sees errors only.
     */
    override suspend fun emit(value: ChatState) {
        val error = value.error
        if (error != null) {
            collector.emit(error)
        }
    }
}
