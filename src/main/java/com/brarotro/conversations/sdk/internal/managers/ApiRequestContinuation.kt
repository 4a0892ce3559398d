/*
 * Carries a suspended call of ApiRequestManager.loadPage. It holds a manager, a state word and the
 * last result, and when resumed it stores that result and passes itself back to loadPage.
 */
package com.brarotro.conversations.sdk.internal.managers

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ApiRequestContinuation(private val `$caller`: ApiRequestManager,
        `$completion`: Continuation<Any?>?) : ContinuationImpl(`$completion`) {
    var manager: ApiRequestManager? = null

    var state: Int = 0

    var result: Result<Any?>? = null

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Flags the continuation as resumed before re-entering the suspend function
        this.state = this.state or Int.MIN_VALUE
        return `$caller`.loadPage(this@ApiRequestContinuation)
    }
}
