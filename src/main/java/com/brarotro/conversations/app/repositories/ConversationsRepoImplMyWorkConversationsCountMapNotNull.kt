/*
 * Exposes a count source as a Flow of Int: each collect subscribes to the source through
 * MyWorkConversationsCountFlowCollector, so null totals never reach the collector.
 */
package com.brarotro.conversations.app.repositories

import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationCountGraphql

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyWorkConversationsCountMapNotNullFlow(
    private val source: Flow<ActiveConversationCountGraphql>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(MyWorkConversationsCountFlowCollector(collector))
    }
}
