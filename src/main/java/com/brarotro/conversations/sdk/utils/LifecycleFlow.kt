/*
 * Bridges a Lifecycle's observer callbacks into a Flow: each collection registers its own observer
 * that pushes events into the flow's channel, and cancelling collection removes it.
 */
package com.brarotro.conversations.sdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun Lifecycle.asFlow(): Flow<Lifecycle.Event> = callbackFlow {
        val observer =
                object : LifecycleObserver {
                    // An ON_ANY method runs on every event, so each transition is emitted twice,
                    // once as itself and once as ON_ANY.
                    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
                    fun onAny() {
                        // trySend never suspends; if the channel is full or closed, the event is
                        // dropped and the failure result is ignored.
                        trySend(Lifecycle.Event.ON_ANY)
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                    fun onCreate() {
                        trySend(Lifecycle.Event.ON_CREATE)
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        trySend(Lifecycle.Event.ON_DESTROY)
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    fun onPause() {
                        trySend(Lifecycle.Event.ON_PAUSE)
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    fun onResume() {
                        trySend(Lifecycle.Event.ON_RESUME)
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_START)
                    fun onStart() {
                        trySend(Lifecycle.Event.ON_START)
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                    fun onStop() {
                        trySend(Lifecycle.Event.ON_STOP)
                    }
                }
        // On adding, the lifecycle replays events up to its current state, so late collectors
        // still get ON_CREATE and ON_START.
        addObserver(observer)
        // Suspends until collection ends; callbackFlow throws if the block returns without this.
        awaitClose { removeObserver(observer) }
    }
