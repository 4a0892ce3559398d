/*
 * Turns a flow of raw count-subscription responses into a flow of ConversationsCountGraphql.
 * Collecting it collects the upstream and sends each response through
 * ConversationsCountSubscriptionCollector.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationsCountGraphql
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConversationsCountSubscription
import unnamed.Response

internal class ConversationsCountSubscriptionFlow(
    private val upstream: Flow<Response<ConversationsCountSubscription.Data>>,
    private val manager: ConversationsManagerImpl
) : Flow<ConversationsCountGraphql> {
    /**
     * Suspends until the upstream collection finishes or throws.
     */
    override suspend fun collect(collector: FlowCollector<ConversationsCountGraphql>) {
        upstream.collect(ConversationsCountSubscriptionCollector(collector, manager))
    }
}
