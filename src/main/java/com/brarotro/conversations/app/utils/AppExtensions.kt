package com.brarotro.conversations.app.utils

import com.brarotro.conversations.sdk.models.NetworkState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.runningReduce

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
 * Counts from [start] toward [end] one step every [periodMillis]: [start] is emitted at once and the
 * flow completes after emitting [end], e.g. (3, 0) gives 3, 2, 1, 0.
 */
internal fun tickerFlow(start: Long, end: Long, periodMillis: Long): Flow<Long> = flow {
    val step = if (end >= start) 1L else -1L
    var value = start
    emit(value)
    while (value != end) {
        delay(periodMillis)
        value += step
        emit(value)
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

/**
 * Runs [execute] each time the network goes from unavailable to available, passing every state on.
 */
fun Flow<NetworkState>.onBecomeAvailable(execute: suspend () -> Unit): Flow<NetworkState> =
    runningReduce(whenAvailable(execute))

// Same JVM signature as the extension form above, so it gets its own JVM name.
@JvmName("onBecomeAvailableOf")
fun onBecomeAvailable(networkState: Flow<NetworkState>, execute: suspend () -> Unit): Flow<NetworkState> =
    networkState.onBecomeAvailable(execute)
