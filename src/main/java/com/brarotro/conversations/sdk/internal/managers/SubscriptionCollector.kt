/*
 * Serves as a flow-collection block that registers a subscription's shared flow in the manager's
 * cache. It never emits to the collector.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Subscription
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class SubscriptionCollector<S : Subscription.Data>(
    private val store: SubscriptionsManager,
    private val subscription: Subscription<S>,
    private val flow: SharedFlow<BaseFlowHelper>
) : suspend (FlowCollector<BaseFlowHelper>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseFlowHelper>) {
        // Checking the cache first keeps an existing cached flow for this subscription from being
        // replaced.
        if (store.getCachedFlow(subscription) == null) {
            store.addToCache(subscription, flow, true)
        }
    }
}
