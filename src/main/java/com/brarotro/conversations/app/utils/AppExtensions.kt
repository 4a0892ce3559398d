package com.brarotro.conversations.app.utils

import com.brarotro.conversations.app.models.NetworkState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun tickerFlow(delayMillis: Long, initialDelayMillis: Long = 0): Flow<Unit> = flow {
    // These checks run on collection, not when tickerFlow is called.
    require(delayMillis >= 0) { "Expected non-negative delay, but has $delayMillis ms" }
    require(initialDelayMillis >= 0L) { "Expected non-negative initial delay, but has $initialDelayMillis ms" }

    delay(initialDelayMillis)
    // Never completes; the first tick comes right after the initial delay, then one per
    // delayMillis until cancelled.
    while (true) {
        emit(Unit)
        delay(delayMillis)
    }
}

/**
 * Runs [execute] when the network state goes from unavailable to available,
 * and passes the current state on.
 */
internal fun whenAvailable(
    execute: suspend () -> Unit
): suspend (NetworkState, NetworkState) -> NetworkState = { previous, current ->
    if (previous == NetworkState.UNAVAILABLE && current == NetworkState.AVAILABLE) {
        // Runs only on the unavailable-to-available transition, not on repeated available states.
        execute()
    }
    current
}
