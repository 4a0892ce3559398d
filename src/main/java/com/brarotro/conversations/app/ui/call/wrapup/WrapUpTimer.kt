/*
 * Timer state with current and end values; total is set to current when it is not given.
 */
package com.brarotro.conversations.app.ui.call.wrapup

data class WrapUpTimer(
    val current: Long,
    val end: Long,
    val total: Long = current
)
