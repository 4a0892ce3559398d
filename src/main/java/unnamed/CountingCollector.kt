/*
 * A flow collector that only counts emissions, adding one to a shared counter per value.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class CountingCollector(private val counter: Ref.IntRef) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        counter.element++
    }
}
