package com.brarotro.conversations.common.utils

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pairs each source value with the other flow's most recent value. Values from the other flow
 * alone never trigger output.
 */
internal class CombineLatestCollector<T, U, R>(
    private val latestRef: AtomicReference<U?>,
    private val downstream: FlowCollector<R>,
    private val combiner: suspend (T, U) -> R
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Nothing is emitted until the other flow has produced a value
        val latest = latestRef.get() ?: return
        downstream.emit(combiner(value, latest))
    }

}
