package com.brarotro.conversations.sdk.utils

import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal interface NetworkStateFlow {

    /**
     * Default dispatcher keeps callback registration off the caller's thread; the scope passed in
     * owns the shared flow's lifetime.
     */
    companion object {

        /**
         * The returned [NetworkStateFlowProvider] will have a [StateFlow] that is with hot stream and
         *  emits the [NetworkState] of the device.
         *
         * @param connectivityManager Monitor network connections (Wi-Fi, GPRS, UMTS, etc.).
         * This class provides APIs used to monitor the network links on the device.
         *
         * @param stateInScope the [CoroutineScope] required for the [StateFlow.stateIn] function.
         *
         * @param dispatcher of type [CoroutineDispatcher] is used as the context for the [callbackFlow].
         */
        fun provider(
            connectivityManager: ConnectivityManager,
            stateInScope: CoroutineScope,
            dispatcher: CoroutineDispatcher = Dispatchers.Default
        ): NetworkStateFlowProvider =
            NetworkStateFlowProviderImpl(
                connectivityManager = connectivityManager,
                dispatcher = dispatcher,
                coroutineScope = stateInScope
            )
    }
}
