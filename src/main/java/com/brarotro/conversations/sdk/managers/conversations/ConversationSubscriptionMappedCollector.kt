/*
 * Does the same work as ConversationSubscriptionCollector, but hands the response data to a
 * ConversationSubscriptionMapper built from the same defaultProvider and manager instead of an
 * inline lambda.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConversationSubscription
import unnamed.Response

internal class ConversationSubscriptionMappedCollector(
    private val collector: FlowCollector<ConversationGraphql>,
    private val manager: ConversationsManagerImpl,
    private val defaultProvider: () -> ConversationGraphql
) : FlowCollector<Response<ConversationSubscription.Data>> {

    override suspend fun emit(value: Response<ConversationSubscription.Data>) {
        val response = manager.resolveResult(
            value,
            data = ConversationSubscriptionMapper(defaultProvider, manager),
            default = defaultProvider
        )
        collector.emit(response)
    }
}
