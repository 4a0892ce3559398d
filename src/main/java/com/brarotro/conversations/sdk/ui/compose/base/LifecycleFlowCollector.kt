/*
 * Ties event collection to a lifecycle. Events from flow are collected only while lifecycleOwner
 * is at least STARTED, and each one is passed to an EventsCollector that runs the handler in the
 * caller's scope.
 */
package com.brarotro.conversations.sdk.ui.compose.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector(
    private val flow: Flow<ViewEvent>,
    private val lifecycleOwner: LifecycleOwner,
    private val forEach: suspend EventsProcessorScope.(event: ViewEvent) -> Unit,
    private val processorScope: EventsProcessorScope,
) {

    /**
     * Below STARTED the upstream collection is cancelled, and it starts again when STARTED is
     * reached. The call stays suspended while collection runs.
     */
    suspend fun collect(scope: CoroutineScope) = flow.flowWithLifecycle(
        lifecycle = lifecycleOwner.lifecycle,
        minActiveState = Lifecycle.State.STARTED
    ).collect(EventsCollector(scope, forEach, processorScope))

}
