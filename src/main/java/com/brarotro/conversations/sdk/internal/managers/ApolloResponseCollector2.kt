/*
 * Turns each GraphQL response from upstream into a mapped value and forwards it to the wrapped
 * collector. handleResponse is reached through with(mapper), and the response data is converted by
 * MapEmailsLambda.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsSubscriptionData2
import kotlinx.coroutines.flow.FlowCollector

/** Collects [ApolloResponse] values, maps each one with [EmailManagerImpl] and emits the result to [collector] */
internal class ApolloResponseCollector2(
   private val collector: FlowCollector<Any?>,
   private val mapper: EmailManagerImpl
) : FlowCollector<ApolloResponse<*>> {

   override suspend fun emit(value: ApolloResponse<*>) {
      val mapToEmailModels: suspend (Operation.Data) -> Any? = {
         MapEmailsLambda(mapper)(it as ConversationsSubscriptionData2)
      }
      // GraphQL errors throw here instead of being emitted. Missing data, or a mapping that
      // returns null, emits an empty list.
      val result = with(mapper) { value.handleResponse(mapToEmailModels) { emptyList<Any>() } }
      collector.emit(result)
   }
}
