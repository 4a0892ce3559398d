/*
 * Two-valued state telling whether the network is available.
 */
package com.brarotro.conversations.sdk.models

enum class NetworkState {
    AVAILABLE,
    UNAVAILABLE
}
