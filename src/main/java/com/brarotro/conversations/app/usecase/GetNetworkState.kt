/*
 * Contract for a one-off check of current internet availability.
 */
package com.brarotro.conversations.app.usecase

import com.brarotro.conversations.sdk.models.NetworkState

interface GetNetworkState {

    operator fun invoke(): NetworkState
}
