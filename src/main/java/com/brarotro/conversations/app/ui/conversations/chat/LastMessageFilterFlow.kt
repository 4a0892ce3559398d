/*
 * Each collection wraps the downstream collector in LastMessageFilterCollector, which checks edit
 * mode per value, so strings arriving during editing are dropped, not delayed.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastMessageFilterFlow(
    private val upstream: Flow<String>,
    private val chatFragment: ConversationChatFragment
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LastMessageFilterCollector(collector, chatFragment))
    }
}
