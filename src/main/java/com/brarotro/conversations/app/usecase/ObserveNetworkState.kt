/*
 * Contract for observing internet availability as a flow that holds a current value.
 */
package com.brarotro.conversations.app.usecase

import com.brarotro.conversations.sdk.models.NetworkState
import kotlinx.coroutines.flow.StateFlow

interface ObserveNetworkState {

    operator fun invoke(): StateFlow<NetworkState>
}
