/*
 * Bridges the Android lifecycle into composition by registering an observer on the current
 * lifecycle owner and forwarding every event to a caller lambda, which is kept current across
 * recompositions.
 */
package com.brarotro.conversations.app.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls onEvent with every lifecycle event of the current lifecycle owner while this composable is
 * in composition; the observer is removed when it leaves.
 */
@Composable
fun OnLifecycleEvent(onEvent: (event: Lifecycle.Event) -> Unit) {
    // The observer calls through this state, so a new onEvent lambda passed on recomposition takes
    // effect without re-registering the observer.
    val currentOnEvent by rememberUpdatedState(onEvent)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: if the owner changes, the old observer is removed and a new one is
    // registered with the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> currentOnEvent(event) }
        // A newly added observer is brought up to the lifecycle's current state, so it first
        // receives catch-up events such as ON_CREATE and ON_START.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
