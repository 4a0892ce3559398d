/*
 * Wraps one GraphQL endpoint in Apollo types: query suspends until its single ApolloResponse is
 * ready, subscribe returns a Flow of responses, and close releases the endpoint.
 */
package com.brarotro.conversations.sdk.internal.api.communication

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Subscription
import kotlinx.coroutines.flow.Flow

/**
 * A GraphQL endpoint: runs queries and subscriptions against it.
 */
internal interface CommunicationHandler {
    fun <D : Subscription.Data> subscribe(subscription: Subscription<D>): Flow<ApolloResponse<D>>

    suspend fun <D : Query.Data> query(query: Query<D>): ApolloResponse<D>

    fun close()
}
