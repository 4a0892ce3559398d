/*
 * Collects view events by launching one coroutine in the given scope per event and running the
 * handler with processorScope as its receiver. Because emit only launches, it returns at once, so
 * handlers may overlap.
 */
package com.brarotro.conversations.sdk.ui.compose.base

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EventsCollector(
    private val scope: CoroutineScope,
    private val forEach: suspend EventsProcessorScope.(event: ViewEvent) -> Unit,
    private val processorScope: EventsProcessorScope,
) : FlowCollector<ViewEvent> {

    override suspend fun emit(value: ViewEvent) {
        // The failure is caught and logged inside the launched coroutine, so a throwing handler
        // does not stop collection or reach the scope.
        scope.launch {
            kotlin.runCatching {
                processorScope.forEach(value)
            }.onFailure {
                Timber.tag(this@launch.javaClass.simpleName)
                Timber.log(6, "Failed to process event $it")
            }
        }
    }

}
