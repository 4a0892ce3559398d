/*
 * Keeps dialogs in a first-in-first-out queue and releases them one at a time. enqueue only stores
 * a dialog, and showNext only emits a signal. A collector of asFlow then polls one dialog for each
 * signal. Each polled dialog gets a cancel listener that calls showNext, so cancelling it releases
 * the next dialog.
 */
package com.brarotro.conversations.app.usecase

import android.app.Dialog
import java.util.Queue
import java.util.concurrent.LinkedTransferQueue
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull

class DialogsQueueImpl
@Inject internal constructor() : DialogsQueue {

    internal val queue: Queue<Dialog> = LinkedTransferQueue()

    // Each emission is a trigger to take the next queued dialog and show it.
    private val showNextDialogSignal = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun asFlow(): Flow<Dialog> {
        return showNextDialogSignal.mapNotNull {
            queue.poll()?.also { dialog ->
                dialog.setOnCancelListener(DialogCancelListener(this))
            }
        }
    }

    override fun enqueue(dialog: Dialog) {
        queue.offer(dialog)
    }

    override fun showNext(): Boolean {
        // Always true here, because one buffer slot with DROP_OLDEST never has to suspend. With no
        // collector active, the signal is simply dropped.
        return showNextDialogSignal.tryEmit(Unit)
    }
}
