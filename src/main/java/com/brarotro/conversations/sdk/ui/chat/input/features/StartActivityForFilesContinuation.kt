/*
 * Continuation for the top-level startActivityForFiles suspend function: its fields keep the view
 * model and both contexts across a suspension, and invokeSuspend re-enters that function with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarotro.conversations.sdk.ui.chat.input.features

import android.content.Context
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StartActivityForFilesContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    @JvmField var viewModel: ChatInputViewModel? = null
    @JvmField var context: Context? = null
    @JvmField var activityContext: Context? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in Int.MIN_VALUE sets only the sign bit and leaves the saved step in the lower
        // bits intact.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from the saved label
        return (::startActivityForFiles as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
