package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that replaces every subscription response with a freshly loaded conversation, so
 * downstream sees one value per incoming event.
 */
internal class ResponseMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val repository: ManagerContext,
    private val conversationId: String
) : FlowCollector<ApolloResponse<*>> {

    override suspend fun emit(response: ApolloResponse<*>) {
        // The response content is not used; the emitted value is loaded for the conversation.
        val value = repository.withDispatcher(ConversationRefreshLambda(repository, conversationId))
        // Emits only after the load returns; a failing load throws out of emit and ends the flow.
        downstream.emit(value)
    }
}
