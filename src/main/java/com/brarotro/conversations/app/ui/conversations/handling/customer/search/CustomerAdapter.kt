/*
 * Shows paged Customer rows and tracks one selected row by adapter position. Each bind gives the
 * ViewHolder a click callback that redraws the previously selected row, records the new position,
 * then forwards the customer to onClick.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.search

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.sdk.models.contacts.Customer

class CustomerAdapter(private val onClick: (Customer) -> Unit) :
    PagingDataAdapter<Customer, CustomerViewHolder>(AGENT_COMPARATOR) {

    /**
     * Adapter position of the last clicked row, or NO_POSITION before any click.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val newPosition = holder.bindingAdapterPosition
        // getItem returns null for placeholders, and such rows are left unbound.
        val item = getItem(newPosition)

        if (item != null) {
            holder.bind(
                customer = item,
                isSelected = newPosition == selectedPosition,
                onClick = {
                    if (selectedPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(selectedPosition)
                    }
                    selectedPosition = newPosition
                    onClick(it)
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CustomerViewHolder(parent)

    companion object {
        private val AGENT_COMPARATOR = object : DiffUtil.ItemCallback<Customer>() {
            override fun areContentsTheSame(oldItem: Customer, newItem: Customer): Boolean {
                // Compares with Customer's equals to decide whether a row must be redrawn.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Customer, newItem: Customer): Boolean {
                // Rows with the same id count as the same item, so a changed customer with an
                // unchanged id is updated in place.
                return oldItem.id == newItem.id
            }
        }
    }
}
