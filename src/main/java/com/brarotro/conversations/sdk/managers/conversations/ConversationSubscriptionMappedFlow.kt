/*
 * Turns a flow of subscription responses into a ConversationGraphql flow, with the conversion done
 * by ConversationSubscriptionMapper through ConversationSubscriptionMappedCollector.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ConversationSubscription
import unnamed.Response

internal class ConversationSubscriptionMappedFlow(
    private val upstream: Flow<Response<ConversationSubscription.Data>>,
    private val manager: ConversationsManagerImpl,
    private val defaultProvider: () -> ConversationGraphql
) : Flow<ConversationGraphql> {

    override suspend fun collect(collector: FlowCollector<ConversationGraphql>) {
        // Each collect call wraps the downstream collector in a fresh
        // ConversationSubscriptionMappedCollector and collects the upstream with it, so every
        // upstream response produces one downstream emission.
        upstream.collect(
            ConversationSubscriptionMappedCollector(
                collector,
                manager,
                defaultProvider
            )
        )
    }
}
