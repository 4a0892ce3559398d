/*
 * Combines each source value with the latest value of other, which a child coroutine stores in a
 * shared reference; source values that arrive before other's first value are dropped. The scope
 * returns only after both collections finish.
 */
package com.brarotro.conversations.common.utils

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal fun <T, U, R> CombineLatestScopeLambda(
    source: Flow<T>,
    other: Flow<U>,
    combiner: suspend (T, U) -> R
): suspend FlowCollector<R>.() -> Unit = collector@{
    coroutineScope {
        val reference = AtomicReference<U?>()
        val downstream = this@collector
        launch {
            try {
                other.collect(ReferenceCollector(reference))
            } catch (thr: CancellationException) {
                // Cancelling other's collection also stops the source collection.
                this@coroutineScope.cancel(thr)
            }
        }
        source.collect(
            CombineLatestCollector(
                reference,
                downstream,
                combiner
            )
        )
    }
}
