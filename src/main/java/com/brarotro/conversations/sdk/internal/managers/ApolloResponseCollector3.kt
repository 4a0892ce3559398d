/*
 * Adapts each Apollo response for the active-conversations count into a value pushed to a
 * downstream collector. The owner's handleResponse receives the raw response, a mapping lambda and
 * the shared ActiveConversationCountProvider instance, and whatever it returns is emitted
 * downstream.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import com.brarotro.conversations.sdk.internal.graphql.conversations.ActiveConversationsCountData
import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationCountGraphql

import kotlinx.coroutines.flow.FlowCollector

internal class ApolloResponseCollector3(
    private val downstream: FlowCollector<Any?>,
    private val owner: ConversationContext
) : FlowCollector<ApolloResponse<ActiveConversationsCountData>> {
    override suspend fun emit(value: ApolloResponse<ActiveConversationsCountData>) {
        downstream.emit(
            owner.handleResponse(
                value,
                { data ->
                    ActiveConversationCountGraphql(
                        (data as ActiveConversationsCountData).conversations.activeConversationCountFragment.aggregate?.count
                    )
                },
                ActiveConversationCountProvider.instance
            )
        )
    }
}
