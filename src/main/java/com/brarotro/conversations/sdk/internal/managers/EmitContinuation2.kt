/*
 * Holds the suspended state of EmailFlowCollector.emit between suspensions. On resumption it
 * stores the result, flags the label and calls emit again with itself as the continuation. The
 * file-level suppression lets this code extend the standard library's internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarotro.conversations.sdk.internal.managers

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

/** Continuation holding the suspended state of [EmailFlowCollector.emit]. */
internal class EmitContinuation2(
    val outer: EmailFlowCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label = 0

    var collector: FlowCollector<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets the sign bit and keeps the lower bits, so label 2 becomes
        // Int.MIN_VALUE + 2.
        this.label = label.or(Int.MIN_VALUE)
        // Re-enters emit with a null value and this object as the continuation, and returns
        // whatever emit returns.
        return (outer::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
