/*
 * Filters an upstream CurrentConversation flow so that collectors only receive conversations whose
 * id is not null.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.common.models.CurrentConversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarkSeenConversationFlow(
    private val upstream: Flow<CurrentConversation>
) : Flow<CurrentConversation> {
    override suspend fun collect(collector: FlowCollector<CurrentConversation>) {
        // Each collect call starts a new upstream collection through a fresh filtering collector.
        upstream.collect(MarkSeenConversationCollector(collector))
    }
}
