/*
 * Shares one flow per GraphQL subscription, so repeated subscribe calls for an equal subscription
 * reuse it. Cache reads and writes are synchronized on the manager. subscribe checks the cache
 * first, then enforces a limit of five cached subscriptions per class. It then builds a flow that
 * wraps responses, retries when the network returns, routes errors and completion through
 * continuation objects, and is shared in the session scope. The resulting flow is cached before it
 * is returned.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Subscription
import com.brarotro.conversations.sdk.exceptions.ParallelSubscriptionsLimitException
import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationHandler
import com.brarotro.conversations.sdk.internal.api.communication.GraphQlClient
import com.brarotro.conversations.sdk.internal.providers.ConversationsScopes
import com.brarotro.conversations.sdk.internal.providers.ProviderListener
import com.brarotro.conversations.sdk.utils.NetworkStateFlowProvider
import com.brarotro.conversations.sdk.utils.retryWhenConnectionAvailable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn

internal class SubscriptionsManager(
    private val graphql: CommunicationHandler,
    private val networkStateFlowProvider: NetworkStateFlowProvider,
    private val coroutineScopeProvider: ProviderListener,
) {
    /**
     * Keys are compared with the subscription's equals and hashCode; the values are the flows
     * stored by addToCache.
     */
    private val subscriptionCache: HashMap<Subscription<*>, Any> = hashMapOf()

    @Synchronized
    fun addToCache(subscription: Subscription<*>, flow: SharedFlow<*>, onSubscribe: Boolean) {
        // The first flow stored for a subscription wins, and a later add is ignored.
        if (!subscriptionCache.containsKey(subscription)) {
            subscriptionCache[subscription] = flow
            LogHelper.withTag("GraphQL SubscriptionsManager").debug("Added to cache ${if (onSubscribe) "on subscribe " else ""}${subscription.name()}"
            )
        }
    }

    @Synchronized
    fun removeFromCache(subscription: Subscription<*>) {
        if (subscriptionCache.containsKey(subscription)) {
            subscriptionCache.remove(subscription)
            LogHelper.withTag("GraphQL SubscriptionsManager").debug("Removed from cache ${subscription.name()}"
            )
        }
    }

    /**
     * Forgets every cached subscription flow, as when the client is closed.
     */
    @Synchronized
    fun clear() {
        subscriptionCache.clear()
    }

    @Synchronized
    fun getCachedFlow(subscription: Subscription<*>): SharedFlow<*>? {
        // Yields null when nothing is cached or the stored value is not a SharedFlow.
        return subscriptionCache[subscription] as? SharedFlow<*>
    }

    fun <T : Subscription.Data> subscribe(subscription: Subscription<T>): SharedFlowAdapter<T> {
        val subscriptionName = subscription.name()
        val parallelSubscriptionsLimit = 5

        // This check comes before the limit, so an equal subscription is still returned from the
        // cache when five of its class are cached.
        getCachedFlow(subscription)?.let { cachedFlow ->
            LogHelper.withTag("GraphQL SubscriptionsManager").debug("Returning cached $subscriptionName"
            )
            @Suppress("UNCHECKED_CAST")
            return SharedFlowAdapter(cachedFlow as SharedFlow<BaseFlowHelper>)
        }

        val subscriptionClass = subscription.javaClass

        @Suppress("ReentrantBlockingCall")
        val subscriptionsCount = synchronized(this) {
            // Counts cached subscriptions of the same class, such as one operation with different
            // variables.
            subscriptionCache.count { subscriptionClass.isInstance(it.key) }
        }

        // With five cached, a sixth distinct subscription of that class throws here.
        if (subscriptionsCount >= parallelSubscriptionsLimit) {
            throw ParallelSubscriptionsLimitException(parallelSubscriptionsLimit, subscriptionName)
        }

        LogHelper.withTag("GraphQL SubscriptionsManager").debug("Creating new $subscriptionName"
        )
        val flow = (graphql as GraphQlClient).subscribe(subscription)
        // WhileSubscribed(3000, 0) keeps the upstream alive 3 seconds after the last collector
        // leaves and drops the replayed value as soon as it stops; replay 1 hands each new
        // collector the latest value.
        val sharedFlow = flow
            .toFlowAdapter()
            .retryWhenConnectionAvailable(networkStateFlowProvider)
            .catch { CatchErrorContinuation()(this, it) }
            .onCompletion { UnsubscribeContinuation(this@SubscriptionsManager, subscription)(this, it) }
            .shareIn((coroutineScopeProvider as ConversationsScopes).sessionScope, SharingStarted.WhileSubscribed(3000, 0), 1)
        // The SubscriptionCollector runs for each new collector of the shared flow, and the cache
        // holds this wrapped flow rather than sharedFlow itself.
        val subscribedFlow = sharedFlow
            .onSubscription(SubscriptionCollector(this, subscription, sharedFlow))
        addToCache(subscription, subscribedFlow, false)

        return SharedFlowAdapter(subscribedFlow)
    }
}

/**
 * Wraps each response as a ResultSuccess, so a failure can travel through the shared flow as a
 * FailureResult beside them.
 */
private fun <T : Subscription.Data> Flow<ApolloResponse<T>>.toFlowAdapter(): Flow<BaseFlowHelper> =
    map { ResultSuccess(it) }
