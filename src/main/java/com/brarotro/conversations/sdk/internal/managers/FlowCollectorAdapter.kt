/*
 * Forwards every Apollo response from an upstream flow to a downstream collector, wrapped in
 * ResultSuccess.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectorAdapter(private val downstream: FlowCollector<Any?>) : FlowCollector<ApolloResponse<*>> {
    override suspend fun emit(value: ApolloResponse<*>) {
        downstream.emit(ResultSuccess(value))
    }
}
