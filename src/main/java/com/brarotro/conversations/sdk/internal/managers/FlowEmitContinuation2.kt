/*
 * Carries a suspended emit call of MappingFlowCollector. It keeps a collector, a state word and
 * the last result, and when resumed it stores that result and calls emit again with a null value
 * and itself.
 */
package com.brarotro.conversations.sdk.internal.managers

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FlowEmitContinuation2(private val `$caller`: MappingFlowCollector,
        `$completion`: Continuation<Any?>?) : ContinuationImpl(`$completion`) {
    var collector: FlowCollector<*>? = null

    var state: Int = 0

    var result: Result<Any?>? = null

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Flags the continuation as resumed before re-entering the suspend function
        this.state = this.state or Int.MIN_VALUE
        return `$caller`.emit(null, this@FlowEmitContinuation2)
    }
}
