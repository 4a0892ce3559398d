/*
 * Contract for showing a message. By default there is no anchor, a short duration and no action.
 * The returned MessageView lets the caller dismiss the message later.
 */
package com.brarotro.conversations.app.ui.base

import android.view.View
import com.google.android.material.snackbar.Snackbar

interface MessageFactory {
    fun showMessage(
        msg: String,
        anchor: View? = null,
        duration: Int = Snackbar.LENGTH_SHORT,
        actionMsg: String? = null,
        action: () -> Unit = {},
    ): MessageView

    fun interface MessageView {
        fun dismiss()
    }
}
