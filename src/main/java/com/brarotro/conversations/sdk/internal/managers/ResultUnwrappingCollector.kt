/*
 * Adapts a collector of ApolloResponse values to a flow of BaseFlowHelper results: a FailureResult
 * rethrows its throwable inside the flow, and a ResultSuccess passes its value downstream, cast to
 * ApolloResponse.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ResultUnwrappingCollector(private val collector: FlowCollector<ApolloResponse<*>>) : FlowCollector<BaseFlowHelper> {
  override suspend fun emit(value: BaseFlowHelper) {
    when (value) {
      is FailureResult -> {
        throw value.throwable
      }

      is ResultSuccess<*> -> {
        collector.emit(value.value as ApolloResponse<*>)
      }
    }
  }
}
