/*
 * Adapts Apollo subscription responses for a downstream collector, passing each through the
 * context's handleResponse with a model-list mapper and an empty-list fallback.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsSubscriptionData
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlowCollector<In, Out>(
    private val collector: FlowCollector<Out>,
    private val mapper: ConversationContext
) : FlowCollector<In> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: In) {
        // In and Out are unchecked, so each value must be an ApolloResponse whose data is
        // ConversationsSubscriptionData.
        collector.emit(mapper.handleResponse(value as ApolloResponse<*>, { ToModelListLambda(mapper)(it as ConversationsSubscriptionData) }, EmptyListSupplier.instance) as Out)
    }
}
