/*
 * Contract for queueing dialogs and signalling when the next one should show.
 */
package com.brarotro.conversations.app.usecase

import android.app.Dialog
import kotlinx.coroutines.flow.Flow

interface DialogsQueue {

    fun asFlow(): Flow<Dialog>

    fun enqueue(dialog: Dialog)

    fun showNext(): Boolean
}
