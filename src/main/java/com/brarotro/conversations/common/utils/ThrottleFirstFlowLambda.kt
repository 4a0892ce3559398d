/*
 * Builds a throttle-first flow body; each collection gets its own window start and pending flag,
 * shared by every source value.
 */
package com.brarotro.conversations.common.utils

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun <T> ThrottleFirstFlowLambda(
    source: Flow<T>,
    windowMillis: Long
): suspend FlowCollector<T>.() -> Unit = {
    val downstream = this
    val lastEmitTime = Ref.LongRef().apply {
        // The first window starts when collection begins.
        element = System.currentTimeMillis()
    }
    val pending = Ref.BooleanRef()
    source.collect(
        ThrottleFirstCollector(
            lastEmitTime,
            windowMillis,
            pending,
            downstream
        )
    )
}
