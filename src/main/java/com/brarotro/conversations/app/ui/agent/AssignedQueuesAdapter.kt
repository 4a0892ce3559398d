/*
 * DiffUtil pairs old and new rows by queue id with areItemsTheSame, and only for paired rows asks
 * areContentsTheSame whether the row needs rebinding.
 */
package com.brarotro.conversations.app.ui.agent

import androidx.recyclerview.widget.DiffUtil
import com.brarotro.conversations.app.models.AssignedQueue

/**
 * Diff callback of AssignedQueueAdapter: rows are the same queue when their queue ids match, and
 * unchanged when queue and availability are equal.
 */
class AssignedQueuesAdapter : DiffUtil.ItemCallback<AssignedQueue>() {
    override fun areItemsTheSame(oldItem: AssignedQueue, newItem: AssignedQueue): Boolean =
        oldItem.queue.id == newItem.queue.id

    /**
     * Uses equals, so a queue whose id stays but whose other fields change is rebound in place
     * rather than moved.
     */
    override fun areContentsTheSame(oldItem: AssignedQueue, newItem: AssignedQueue): Boolean =
        oldItem == newItem
}
