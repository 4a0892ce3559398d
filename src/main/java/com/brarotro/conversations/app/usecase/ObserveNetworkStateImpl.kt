/*
 * Builds one network state provider at construction, bound to the application scope and default
 * dispatcher, and returns that provider's flow on every call.
 */
package com.brarotro.conversations.app.usecase

import android.net.ConnectivityManager
import com.brarotro.conversations.app.di.ApplicationScope
import com.brarotro.conversations.app.di.DefaultDispatcher
import com.brarotro.conversations.sdk.models.NetworkState
import com.brarotro.conversations.sdk.utils.NetworkStateFlow
import com.brarotro.conversations.sdk.utils.NetworkStateFlowProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class ObserveNetworkStateImpl
@Inject internal constructor(
    connectivityManager: ConnectivityManager,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher
) : ObserveNetworkState {

    // Created once per instance, so each invoke asks this same provider for its flow.
    private val provider: NetworkStateFlowProvider =
        NetworkStateFlow.provider(connectivityManager, applicationScope, dispatcher)

    override fun invoke(): StateFlow<NetworkState> {
        return provider.flow()
    }
}
