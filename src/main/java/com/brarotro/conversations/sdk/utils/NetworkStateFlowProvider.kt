package com.brarotro.conversations.sdk.utils

import com.brarotro.conversations.sdk.models.NetworkState
import kotlinx.coroutines.flow.StateFlow

/**
 * A network status listener that is attached to a [StateFlow]
 */
internal fun interface NetworkStateFlowProvider {

    /**
     * Returns the flow. There is no `init` function in the implementation
     * because the [StateFlow] property of the implementation is initialised
     * in the constructor.
     */
    fun flow(): StateFlow<NetworkState>
}
