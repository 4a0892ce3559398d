package com.brarotro.conversations.app.models

import com.brarotro.conversations.sdk.models.queue.Queue

/**
 * This data class uses to describe an assigned queue.
 *
 * @property queue returned [Queue] information about the queue
 * @property availability [Boolean] showing the availability of this queue
 */
data class AssignedQueue(val queue: Queue, val availability: Boolean)
