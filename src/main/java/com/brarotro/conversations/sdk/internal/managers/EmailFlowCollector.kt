package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsSubscriptionData3
import com.brarotro.conversations.sdk.models.messages.Note

import com.apollographql.apollo3.api.ApolloResponse

/**
 * Wraps a downstream collector, mapping each raw Apollo response to the notes of its conversation before
 * passing it on.
 */
internal class EmailFlowCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val owner: MessagesManagerImpl
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast fails with an exception if the flow emits anything other than an
        // ApolloResponse.
        val handled = owner.handleResponse(
            value as ApolloResponse<*>,
            { response -> owner.mapConversationNotes(response as ConversationsSubscriptionData3) },
            { emptyList<Note>() }
        )
        // An empty list is emitted when the response cannot be handled, so the downstream
        // collector always receives a value.
        collector.emit(handled)
    }
}
