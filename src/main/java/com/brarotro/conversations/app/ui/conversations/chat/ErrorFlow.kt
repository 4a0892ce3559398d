/*
 * Cold flow of chat errors: each collection collects the upstream chat states through
 * ErrorFlowCollector, skipping states with a null error.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.app.managers.CmError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ErrorFlow(
    private val upstream: Flow<ChatState>
) : Flow<CmError> {
    override suspend fun collect(collector: FlowCollector<CmError>) {
        upstream.collect(ErrorFlowCollector(collector))
    }
}
