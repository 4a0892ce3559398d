/*
 * Lets a click action run only if at least interval milliseconds of wall-clock time have passed
 * since the last click it let through, and drops the clicks in between.
 */
package com.brarotro.conversations.common.utils

import android.view.View

class ThrottleFirstOnClickListener(
    private val interval: Long,
    private val listenerBlock: (view: View) -> Unit,
) : View.OnClickListener {

    /**
     * Starts at 0, so the first click almost always passes.
     */
    private var lastClickTime: Long = 0

    constructor(interval: Long, onClickListener: View.OnClickListener) : this(interval, { onClickListener.onClick(it) })

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // With interval 1000, clicks at 5000, 5600 and 6000 run, are dropped and run. A dropped
        // click does not move the window.
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            listenerBlock(v)
        }
    }
}
