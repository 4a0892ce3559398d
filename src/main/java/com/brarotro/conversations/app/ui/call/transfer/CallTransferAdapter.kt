/*
 * Binds each loaded TransferData to a CallTransferViewHolder, passing the selection callback and
 * the item's transferEnabled flag. DIFF lets paging updates keep, move or rebind rows instead of
 * redrawing the whole list.
 */
package com.brarotro.conversations.app.ui.call.transfer

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.brarotro.conversations.app.models.calls.transfer.CallTransferTo

/**
 * Paged list of transfer targets (agents, queues or numbers). A row whose target accepts
 * transfers shows the transfer button; onRowSelected gets the chosen target.
 */
class CallTransferAdapter(
    private val onRowSelected: (CallTransferTo) -> Unit,
) : PagingDataAdapter<TransferData, CallTransferViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallTransferViewHolder =
        CallTransferViewHolder(parent)

    /**
     * transferEnabled is read from the item at every bind, so a recycled holder never keeps the
     * previous row's button state.
     */
    override fun onBindViewHolder(holder: CallTransferViewHolder, position: Int) {
        // A placeholder (not yet loaded) position binds nothing.
        getItem(position)?.let { holder.bind(it, onRowSelected, it.transferEnabled) }
    }

    private companion object {
        /**
         * Two rows are the same target when their ids match. A row is rebound only when the items
         * are no longer equal, so an item whose only change is transferEnabled still refreshes its
         * button.
         */
        val DIFF = object : DiffUtil.ItemCallback<TransferData>() {
            override fun areItemsTheSame(oldItem: TransferData, newItem: TransferData): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: TransferData, newItem: TransferData): Boolean =
                oldItem == newItem
        }
    }
}
