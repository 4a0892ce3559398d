/*
 * Turns a collected flow into a MutableStateFlow created lazily on the first value. That state
 * flow is handed out through holderFuture along with the collecting scope's job. The shared
 * reference is filled after the first value, so later emissions only overwrite the state flow's
 * value.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job

class StateFlowCollector<T>(
    @JvmField val stateFlowRef: Ref.ObjectRef<MutableStateFlow<T>?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val holderFuture: CompletableDeferred<StateFlowHolder<T>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        stateFlowRef.element
            ?.let { it.value = value }
            ?: run {
                // first value: create the state flow and hand it out together with the scope's job
                val stateFlow = MutableStateFlow(value)
                // On a CompletableDeferred that is already completed, complete returns false and
                // leaves the earlier holder in place.
                holderFuture.complete(
                    StateFlowHolder(
                        stateFlow,
                        scope.coroutineContext.job,
                    )
                )
                stateFlowRef.element = stateFlow
            }
    }
}
