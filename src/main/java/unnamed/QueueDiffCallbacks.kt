/*
 * One shared ItemCallback for a DiffUtil-based list adapter. DiffUtil first pairs old and new
 * queues with areItemsTheSame, and only then asks areContentsTheSame of each matched pair.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.brarotro.conversations.sdk.models.queue.Queue

/**
 * Diff callbacks of the queue picker list: queues match by id, and a matched queue is rebound when
 * any of its properties changed.
 */
object QueueDiffCallbacks {
    val itemCallback: DiffUtil.ItemCallback<Queue> = object : DiffUtil.ItemCallback<Queue>() {
        override fun areItemsTheSame(oldItem: Queue, newItem: Queue): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Queue, newItem: Queue): Boolean = oldItem == newItem
    }
}
