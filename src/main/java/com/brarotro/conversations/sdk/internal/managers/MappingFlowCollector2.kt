/*
 * Wraps a flow collector so that each emitted value goes through EmailManagerImpl.handleResponse
 * and only the mapped result is forwarded downstream.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftsSubscriptionData
import kotlinx.coroutines.flow.FlowCollector

/** Maps each received response through the manager's response handling and forwards the result. */
internal class MappingFlowCollector2(
    private val mappedCollector: FlowCollector<Any?>,
    private val repository: EmailManagerImpl
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The value must be an ApolloResponse whose data is DraftsSubscriptionData. Present data
        // is mapped by MapConversationsContinuation, and the fallback branch forwards
        // EmptyListSupplier2.instance() instead.
        mappedCollector.emit(
            repository.handleResponse(
                value as ApolloResponse<*>,
                { data -> MapConversationsContinuation(repository)(data as DraftsSubscriptionData) },
                { EmptyListSupplier2.instance() }
            )
        )
    }

}
