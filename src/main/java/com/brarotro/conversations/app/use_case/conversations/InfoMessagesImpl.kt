/*
 * Queues messages from sendMessage; each collection of getMessages drains the queue, emits the
 * non-empty entries and then completes.
 */
package com.brarotro.conversations.app.use_case.conversations

import java.util.Queue
import java.util.concurrent.LinkedTransferQueue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InfoMessagesImpl : InfoMessages {

    private val messageQueue: Queue<String> = LinkedTransferQueue()

    override fun getMessages(): Flow<String> = flow {
        // The loop ends once the queue is empty, so messages sent afterwards wait for the next
        // collection.
        while (messageQueue.isNotEmpty()) {
            val msg = messageQueue.poll()
            if (!msg.isNullOrEmpty()) {
                emit(msg)
            }
        }
    }

    override fun sendMessage(message: String) {
        messageQueue.offer(message)
    }
}
