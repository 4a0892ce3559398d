/*
 * Continuation that lets BaseChatInputViewModel.sendCallLink suspend and resume later: its fields
 * keep the model, the view, the last result and the step reached, and invokeSuspend calls back
 * into sendCallLink with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SendCallLinkContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var model: Any? = null
    @JvmField var view: Any? = null
    @JvmField var result: Any? = null
    @JvmField var state: Int = 0

    /**
     * Every argument except this continuation is null, so the function can only get its saved
     * values back from these fields.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Int.MIN_VALUE has only the sign bit set, so this marks the resume while the lower bits
        // still hold the saved step.
        state = state or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from the saved state
        return (BaseChatInputViewModel::sendCallLink as (Any?, Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(
            null, null, null, null, null, this
        )
    }
}
