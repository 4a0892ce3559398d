package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector

/** Maps each received response through the manager's response handling and forwards the result. */
internal class MappingFlowCollector2(
    private val mappedCollector: FlowCollector<Result<List<ConversationViewGraphql>>>,
    private val repository: EmailManagerImpl
) : FlowCollector<ApolloResponse<ConversationsViewPageQuery.Data>> {

    /**
     * Each response is converted independently; nothing is buffered, so order and count of
     * emissions match the upstream flow.
     */
    override suspend fun emit(value: ApolloResponse<ConversationsViewPageQuery.Data>) {
        // Failures are handed to EmptyListSupplier2 as the fallback, so downstream receives a
        // result rather than an exception.
        mappedCollector.emit(
            repository.handleResponse(
                value,
                MapConversationsContinuation(repository, null),
                EmptyListSupplier2
            )
        )
    }

}
