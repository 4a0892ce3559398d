package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationAgentSubscription
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts raw Apollo responses into the downstream collector's Data? stream.
 */
internal class AgentSubscriptionCollector(
    private val collector: FlowCollector<ConversationAgentSubscription.Data?>,
    private val repository: ConversationContext,
) : FlowCollector<ApolloResponse<ConversationAgentSubscription.Data>> {

    override suspend fun emit(response: ApolloResponse<ConversationAgentSubscription.Data>) {
        // When handleResponse takes its fallback path, it yields null instead of data,
        // and that value is emitted downstream as the result.
        val result = repository.handleResponse(response, { data ->
            data?.adapted
        }, {
            null
        })
        collector.emit(result)
    }
}
