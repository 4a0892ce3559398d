/*
 * Removes the given subscription from the manager's cache, ignoring the collector and cause, so
 * removal happens whether cause is null or not.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.Subscription
import kotlinx.coroutines.flow.FlowCollector

internal class UnsubscribeContinuation(
    private val manager: SubscriptionsManager,
    private val subscription: Subscription<*>
) {
    suspend operator fun invoke(collector: FlowCollector<BaseFlowHelper>, cause: Throwable?) {
        manager.removeFromCache(subscription)
    }
}
