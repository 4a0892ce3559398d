/*
 * Shows a paged list of queues as autocomplete rows, marks the row whose id matches the queue
 * given at construction as selected, and reports taps through onRowClick. PagingDataAdapter
 * compares items with QueueDiffCallbacks. Each view holder inflates its own row binding, and bind
 * refreshes the text, the selection and the click target every time a position is shown.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowAutocompleteItemBinding
import com.brarotro.conversations.app.ui.views.autocomplete.showRowAsSelectedIf
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.utils.hide
import unnamed.QueueDiffCallbacks

@StabilityInferred(parameters = 0)
internal class QueueAdapter(
    private val assignedQueue: Queue?,
    private val onRowClick: (queue: Queue?) -> Unit,
) : PagingDataAdapter<Queue, QueueAdapter.QueueViewHolder>(QueueDiffCallbacks.itemCallback) {

    override fun onBindViewHolder(holder: QueueViewHolder, position: Int) {
        // getItem may return null, for example for a placeholder, and bind treats null as the
        // default queue.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueueViewHolder {
        return QueueViewHolder(parent)
    }

    inner class QueueViewHolder(
        parent: ViewGroup,
        private val binding: RowAutocompleteItemBinding = RowAutocompleteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {
        private val context = itemView.context

        fun bind(queue: Queue?) {
            with(binding) {
                name.text = queue?.name ?: context.getString(R.string.default_queue)
                statusGroup.hide()

                // If both ids are null, as when no queue is assigned and the row is the null
                // default entry, they compare equal and that row is shown as selected.
                binding.showRowAsSelectedIf(assignedQueue?.id == queue?.id)
            }

            // The listener is set again on every bind so that a recycled holder reports the queue
            // it now shows, not one it showed before.
            itemView.setOnClickListener { onRowClick(queue) }
        }
    }
}
