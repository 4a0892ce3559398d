/*
 * Runs GraphQL queries and subscriptions through one lazily built Apollo client. The client
 * targets the environment's portal base URL plus the endpoint path. Before each operation, the
 * ibsso value from the token provider is checked, and an empty one ends the operation with
 * MissingTokenException. Subscription events are logged as they pass. Dropping the cached client,
 * either through close or clearApolloClient, makes the next call rebuild it, so that rebuild picks
 * up the environment current at that time.
 */
package com.brarotro.conversations.sdk.internal.api.communication

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.network.okHttpClient
import com.brarotro.conversations.sdk.exceptions.MissingTokenException
import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.internal.managers.SubscriptionsManager
import com.brarotro.conversations.sdk.internal.providers.ProviderHandle
import com.brarotro.conversations.sdk.internal.providers.ProviderListener
import com.brarotro.conversations.sdk.models.environment.Environment
import com.brarotro.conversations.sdk.utils.NetworkStateFlowProvider

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

import okhttp3.OkHttpClient

internal class GraphQlClient(
    private val endpoint: String,
    private val httpClient: OkHttpClient,
    private val tokenProvider: ProviderHandle,
    networkStateFlowProvider: NetworkStateFlowProvider,
    coroutineScopeProvider: ProviderListener,
    private val environmentProvider: () -> Environment
) : CommunicationHandler {

    /**
     * Null until first use, and reset to null by clearApolloClient.
     */
    @Volatile
    private var apolloClient: ApolloClient? = null

    /**
     * Tag and delay are also read by webSocketReopenCondition for its logs and its wait before
     * each reopen decision.
     */
    val tag = "GraphQL"
    val reconnectDelay = 1.seconds

    internal val subscriptionsManager =
        SubscriptionsManager(this, networkStateFlowProvider, coroutineScopeProvider)

    @Synchronized
    fun clearApolloClient() {
        apolloClient = null
    }

    override fun <D : Subscription.Data> subscribe(subscription: Subscription<D>): Flow<ApolloResponse<D>> {
        // The exception is thrown only when the returned flow is collected, not when subscribe is
        // called.
        return if (tokenProvider.ibsso.isEmpty()) {
            flow { throw MissingTokenException() }
        } else {
            getApolloClient()
                .subscription(subscription)
                .toFlow()
                .onEach {
                    LogHelper.withTag(tag).debug("----> SUBS EVENT START")
                    LogHelper.withTag(tag).debug("Operation: ${it.operation}")
                    if (it.hasErrors()) {
                        LogHelper.withTag(tag).debug("Event errors: ${it.errors}")
                    } else {
                        LogHelper.withTag(tag).debug("Event data: ${it.data}")
                    }
                    LogHelper.withTag(tag).debug("<---- SUBS EVENT END")
                }
        }
    }

    private fun getApolloClient(): ApolloClient {
        // The URL is portalBaseUrl followed by endpoint, so a base "X/" with endpoint "graphql"
        // gives "X/graphql". The same URL serves both HTTP and WebSocket traffic.
        return apolloClient ?: synchronized(this) {
            val endpointUrl = environmentProvider().portalBaseUrl + endpoint
            val client = ApolloClient
                .Builder()
                .httpServerUrl(endpointUrl)
                .webSocketServerUrl(endpointUrl)
                .webSocketIdleTimeoutMillis(Long.MAX_VALUE)
                .webSocketReopenWhen { throwable, attempt ->
                    webSocketReopenCondition(this, throwable, attempt)
                }
                .okHttpClient(httpClient)
                .build()
            apolloClient = client
            client
        }
    }

    override suspend fun <D : Query.Data> query(query: Query<D>): ApolloResponse<D> {
        return if (tokenProvider.ibsso.isEmpty()) {
            // Unlike subscribe, this method throws at once, before any request is built.
            throw MissingTokenException()
        } else {
            getApolloClient().query(query).execute()
        }
    }

    /**
     * The steps run in this order: close the current client, clear the managed subscriptions, then
     * drop the reference so the next operation builds a fresh client.
     */
    override fun close() {
        getApolloClient().close()
        subscriptionsManager.clear()
        clearApolloClient()
    }
}
