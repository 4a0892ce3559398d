/*
 * Emits the first value in each fixed window and drops the rest; pending marks that the current
 * window has already emitted.
 */
package com.brarotro.conversations.common.utils

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ThrottleFirstCollector<T>(
    private val lastEmitTime: Ref.LongRef,
    private val windowMillis: Long,
    private val pending: Ref.BooleanRef,
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        val now = System.currentTimeMillis()
        val elapsed = now - lastEmitTime.element

        if (elapsed >= windowMillis) {
            // Keeps windows aligned: with 100 ms windows and 250 ms elapsed, the start moves
            // forward 200 ms.
            lastEmitTime.element += (elapsed / windowMillis) * windowMillis
            pending.element = false
        }

        if (!pending.element) {
            downstream.emit(value)
            pending.element = true
        }

    }

}
