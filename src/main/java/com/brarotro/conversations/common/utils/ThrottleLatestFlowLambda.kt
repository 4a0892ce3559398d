/*
 * Builds a throttle-latest flow body whose scope hosts the delayed jobs, so collection completes
 * only after a pending value has been sent or cancelled.
 */
package com.brarotro.conversations.common.utils

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun <T> ThrottleLatestFlowLambda(
    source: Flow<T>,
    windowMillis: Int
): suspend FlowCollector<T>.() -> Unit = collector@{
    coroutineScope {
        // Starts at zero, so the first value passes straight through.
        val lastEmitTime = Ref.LongRef()
        val job = Ref.ObjectRef<kotlinx.coroutines.Deferred<Unit>?>()
        val downstream = this@collector
        source.collect(
            ThrottleLatestCollector(
                lastEmitTime,
                windowMillis,
                downstream,
                job,
                this,
                coroutineContext
            )
        )
    }
}
