package com.brarotro.conversations.app.usecase

import android.content.DialogInterface
import android.content.DialogInterface.OnCancelListener

// Shows the next queued dialog once the current one is cancelled.
internal class DialogCancelListener(private val queue: DialogsQueueImpl) : OnCancelListener {

    /**
     * The dialog argument is ignored, and a cancel only moves the queue forward.
     */
    override fun onCancel(dialog: DialogInterface?) {
        queue.showNext()
    }
}
