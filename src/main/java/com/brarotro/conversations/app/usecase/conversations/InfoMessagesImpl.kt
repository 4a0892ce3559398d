/*
 * Buffers info messages in a concurrent queue: sendMessage enqueues them, and each collection of
 * messages drains whatever is queued at that moment.
 */
package com.brarotro.conversations.app.usecase.conversations

import java.util.Queue
import java.util.concurrent.LinkedTransferQueue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InfoMessagesImpl @Inject constructor() : InfoMessages {

    private val pendingMessages: Queue<InfoMessages.Message> = LinkedTransferQueue<InfoMessages.Message>()

    /**
     * Every collection polls until the queue is empty and then completes, so later messages need a
     * new collection, and empty-text messages are dropped.
     */
    override val messages: Flow<InfoMessages.Message>
        get() = flow {
            while (pendingMessages.isNotEmpty()) {
                pendingMessages.poll()?.takeIf { it.text.isNotEmpty() }?.let { emit(it) }
            }
        }

    override fun sendMessage(message: InfoMessages.Message) {
        pendingMessages.offer(message)
    }
}
