/*
 * Keeps the state of a suspended request for ApiRequestManager. On resumption it records the
 * result, marks resultState and hands control back to the owner's handleSuspendResult.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarotro.conversations.sdk.internal.managers

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TResultContinuation(
    private val owner: ApiRequestManager,
    completion: Continuation<Any?>?,
    ) : ContinuationImpl(completion) {

    var result: Result<Any?>? = null
    var resultState = 0

    override fun invokeSuspend(result: Result<Any?>): Any {
        this.result = result
        // ORing with Integer.MIN_VALUE sets the sign bit and leaves the other bits unchanged.
        this.resultState = this.resultState or Integer.MIN_VALUE
        return owner.handleSuspendResult(this)
    }
}
