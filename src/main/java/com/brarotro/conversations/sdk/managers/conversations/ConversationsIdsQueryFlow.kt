/*
 * Turns a flow of raw IDs-query responses into a flow of ConversationsIdsGraphql. Collecting it
 * collects the upstream and sends each response through ConversationsIdsQueryCollector.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsIdsGraphql
import graphql.ConversationsIdsQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Response

internal class ConversationsIdsQueryFlow(
    private val upstream: Flow<Response<ConversationsIdsQuery.Data>>,
    private val manager: ConversationsManagerImpl
) : Flow<ConversationsIdsGraphql> {
    /**
     * Suspends until the upstream collection finishes or throws.
     */
    override suspend fun collect(collector: FlowCollector<ConversationsIdsGraphql>) {
        upstream.collect(ConversationsIdsQueryCollector(collector, manager))
    }
}
