/*
 * Holds resume state for a suspended TimestampBasedFetcher.fetch call. Between resumptions it
 * keeps the label, the last result and the saved fetcher and key. Each resumption calls fetch
 * again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarotro.conversations.sdk.ui.chat.list.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FetchContinuation(
    private val fetcher: TimestampBasedFetcher<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null

    var previousFetcher: TimestampBasedFetcher<*>? = null
    var savedKey: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORs in the sign bit and leaves the lower bits as they are, so label 1 becomes
        // Integer.MIN_VALUE or 1.
        label = label or Integer.MIN_VALUE
        return (fetcher::fetch as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, false, null, this)
    }
}
