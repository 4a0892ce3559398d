package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationChangeLogsData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Per-emission collector.
 *
 * Passes each [ApolloResponse] to handleResponse with a
 * [ConversationFetchLambda] as success block and a null result as
 * failure block, then emits the result downstream.
 */
internal class ApolloResponseCollector(

    private val downstream: FlowCollector<Any?>,

    private val mapper: ConversationContext,

    private val sessionId: String,

    ) : FlowCollector<ApolloResponse<*>> {
    
    override suspend fun emit(value: ApolloResponse<*>) {
        // Each response is handled on its own and the result is emitted even when the failure
        // block handled it, so downstream must accept whatever handleResponse returns, including
        // null.
        downstream.emit(
            mapper.handleResponse(
                value,
                { data -> ConversationFetchLambda(mapper, sessionId)(data as ConversationChangeLogsData) },
                { null },
            )
        )
    }
}
