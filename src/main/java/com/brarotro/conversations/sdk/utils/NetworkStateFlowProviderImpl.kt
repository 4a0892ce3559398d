/*
 * Exposes the device's network availability as a hot StateFlow. A callbackFlow registers a
 * default-network callback that turns availability events into NetworkState values. stateIn shares
 * it eagerly in either the given scope or the provider's session scope. The initial value is read
 * synchronously from ConnectivityManager. When the SDK scope is cancelled, the flow is rebuilt in
 * the current scope, so callers should fetch flow() again rather than keep an old reference.
 */
package com.brarotro.conversations.sdk.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.brarotro.conversations.sdk.internal.providers.ProviderListener
import com.brarotro.conversations.sdk.internal.providers.ScopeCancelListener
import com.brarotro.conversations.sdk.models.NetworkState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

internal class NetworkStateFlowProviderImpl(
    private val connectivityManager: ConnectivityManager,
    private val dispatcher: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope? = null,
    private val coroutineScopeProvider: ProviderListener? = null
) : NetworkStateFlowProvider, ScopeCancelListener {

    /**
     * Built at construction, so a scope must already be available then, or construction throws.
     */
    private var flow: StateFlow<NetworkState> = createStateFlow()

    private fun createStateFlow(): StateFlow<NetworkState> {
        return callbackFlow {
            val callback = NetworkStatusCallback(this)

            // The callback is registered only when the callbackFlow starts collecting; with
            // Eagerly that happens right away in the sharing scope.
            connectivityManager.registerDefaultNetworkCallback(callback)

            // Runs when the producer closes, such as on scope cancellation, so the callback does
            // not outlive the flow.
            awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
        }.flowOn(dispatcher)
            .stateIn(
                scope = coroutineScope ?: coroutineScopeProvider?.sessionScope
                ?: error("Missing coroutine scope."),
                started = SharingStarted.Eagerly,
                initialValue = getNetworkState()
            )
    }

    override fun flow(): StateFlow<NetworkState> {
        return flow
    }

    override fun onSdkScopeCancel() {
        // The old StateFlow stopped with the cancelled scope, so a new one is built in whatever
        // scope is now available.
        flow = createStateFlow()
    }

    private class NetworkStatusCallback(
        private val scope: ProducerScope<NetworkState>
    ) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // trySend never suspends inside the system callback; a failed send is ignored.
            scope.trySend(NetworkState.AVAILABLE)
        }

        override fun onLost(network: Network) {
            scope.trySend(NetworkState.UNAVAILABLE)
        }

        override fun onUnavailable() {
            scope.trySend(NetworkState.UNAVAILABLE)
        }
    }

    /**
     * Before API M, connectedness comes from activeNetworkInfo; from M on, the active network must
     * report the INTERNET capability. A null result in either branch counts as UNAVAILABLE.
     */
    private fun getNetworkState() =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo

            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected)
                NetworkState.UNAVAILABLE
            else
                NetworkState.AVAILABLE
        } else {
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            if (networkCapabilities == null ||
                !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            ) {
                NetworkState.UNAVAILABLE
            } else {
                NetworkState.AVAILABLE
            }
        }
}
