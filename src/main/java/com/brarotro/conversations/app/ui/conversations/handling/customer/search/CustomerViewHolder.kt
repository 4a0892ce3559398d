/*
 * Binds one Customer into an autocomplete row with its name, initials view and selection
 * highlight. A click highlights the row and then passes the customer to the callback supplied by
 * the adapter.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowAutocompleteItemBinding
import com.brarotro.conversations.app.ui.views.autocomplete.showRowAsSelectedIf
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.ui.utils.visible

class CustomerViewHolder(
    parent: ViewGroup,
    private val binding: RowAutocompleteItemBinding = RowAutocompleteItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(customer: Customer, isSelected: Boolean, onClick: (Customer) -> Unit) {
        // A null display name shows as empty text and empty initials input.
        val customerName = customer.displayName.orEmpty()

        with(binding) {
            initials.apply {
                setName(customerName)
                visible()
            }

            name.text = customerName

            // Clears the highlight on unselected rows, since the view may be reused from a
            // highlighted row; a selected row keeps whatever highlight its view already shows.
            if (isSelected.not()) {
                showRowAsSelectedIf(false)
            }
        }

        // Replaced on every bind so the click refers to the customer currently bound.
        itemView.setOnClickListener {
            binding.onRowClick(
                function = onClick,
                customer = customer
            )
        }
    }

    private fun RowAutocompleteItemBinding.onRowClick(
        function: (Customer) -> Unit,
        customer: Customer
    ) {
        // Highlights the row at once, before the callback runs, without waiting for a rebind.
        showRowAsSelectedIf(true)
        function(customer)
    }
}
