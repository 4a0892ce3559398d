/*
 * Puts a throttled click listener on the view in place of any earlier one, with a one-second
 * window by default.
 */
package com.brarotro.conversations.common.utils

import android.view.View

fun View.setThrottleFirstOnClickListener(
    debounceInterval: Long = 1000L,
    listenerBlock: (View) -> Unit
) {
    setOnClickListener(
        ThrottleFirstOnClickListener(debounceInterval, listenerBlock)
    )
}

/**
 * For an existing listener, the interval comes last so callers can leave it at its default.
 */
fun View.setThrottleFirstOnClickListener(
    onClickListener: View.OnClickListener,
    debounceInterval: Long = 1000L
) {
    setOnClickListener(
        ThrottleFirstOnClickListener(debounceInterval, onClickListener)
    )
}
