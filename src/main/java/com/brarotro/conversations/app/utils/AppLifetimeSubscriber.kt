package com.brarotro.conversations.app.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import timber.log.Timber

class AppLifetimeSubscriber(
    private val coroutineScope: CoroutineScope,
    private val subscriptionName: String,
    private val processLifecycleOwner: LifecycleOwner
) {
    private var job: Job? = null
    private lateinit var lifecycleObserver: LifecycleObserver
    private val processLifecycle get() = processLifecycleOwner.lifecycle

    private fun <T> subscribe(applyFlowWithLifecycle: Boolean, flowProducer: () -> Flow<T>) {
        // Only one live subscription per instance; a second call while the job is active is
        // ignored.
        if (job?.isActive == true) return

        job = flowProducer()
            .letIf({ applyFlowWithLifecycle }) { it.flowWithLifecycle(processLifecycle) }
            .catch { Timber.e(it, "$subscriptionName failed.") }
            .onCompletion {
                // Clearing the job on completion, including cancellation, lets a later ON_START or
                // call subscribe again.
                job = null
                Timber.d("$subscriptionName completed.")
            }
            .launchIn(coroutineScope)
        Timber.d("$subscriptionName subscribed.")
    }

    private fun <T> subscribeWithCachingFlow(flowProducer: () -> Flow<T>) {
        subscribe(true, flowProducer)
    }

    private fun <T> subscribeWithRecreatingFlow(flowProducer: () -> Flow<T>) {
        // The observer is created once and captures the first flowProducer, so later producers
        // passed here are not used on restart.
        if (!::lifecycleObserver.isInitialized) {
            lifecycleObserver = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_START -> {
                            // Skips ON_START while a previous collection is still present, such as
                            // one that has not finished cancelling.
                            if (job == null) {
                                subscribe(false, flowProducer)
                            }
                        }
                        // Cancelling on ON_STOP ends collection in the background; onCompletion
                        // then nulls the job.
                        Lifecycle.Event.ON_STOP -> job?.cancel()
                        // Removing itself on destroy keeps the process lifecycle from holding this
                        // observer.
                        Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
                        else -> { /* Do not care about another status. */
                        }
                    }
                }
            }
        }
        // Subscribes immediately, since ON_START may already have passed before the observer is
        // added.
        subscribe(false, flowProducer)
        // Adding the observer also replays events up to the current state, but ON_START is skipped
        // because the job is already set.
        processLifecycle.addObserver(lifecycleObserver)
    }

    /**
     * Subscribe to a flow if not currently subscribed.
     * @param recreateFlowWhenResubscribed If set to true [flowProducer] will re-create a flow every time subscription is needed, like when app goes into the background and again into the foreground.
     * If set to false the provided flow will be cached and re-used.
     * @param flowProducer Producer of flow that will be subscribed to.
     */
    fun <T> subscribeIfNotActive(recreateFlowWhenResubscribed: Boolean = false, flowProducer: () -> Flow<T>) {
        if (recreateFlowWhenResubscribed) {
            subscribeWithRecreatingFlow(flowProducer)
        } else {
            subscribeWithCachingFlow(flowProducer)
        }
    }
}
