/*
 * Adapts an upstream flow of Apollo subscription responses for a downstream collector. Each value
 * is cast to a main-comment response and passed to the social manager's handleResponse, with a
 * page transform bound to limit and an empty-list fallback. Whatever handleResponse returns is
 * emitted downstream.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentSubscriptionData
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MappingFlowCollector3(
    private val downstream: FlowCollector<Any?>,
    private val receiver: SocialManagerImpl,
    private val limit: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val response = value as ApolloResponse<MainCommentSubscriptionData>
        val result = receiver.handleResponse(
            response,
            { data -> ConversationsPageTransform(receiver, limit)(data as MainCommentSubscriptionData) },
            { EmptyListSupplier5.instance() }
        )
        downstream.emit(result)
    }
}
