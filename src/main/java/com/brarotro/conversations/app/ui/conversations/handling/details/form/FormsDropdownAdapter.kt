/*
 * Shows the dropdown rows in a RecyclerView list adapter that diffs each new row list against the
 * one on screen. Every bound row gets expand and collapse callbacks that rebuild the list from
 * currentList through FormsDropdownOptionsParser and submit it, so DiffUtil inserts or removes
 * only the child rows that changed.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * Rows of a form's dropdown sheet. Expandable rows open and close their child rows in place (see
 * FormsDropdownOptionsParser); a tap on a leaf row hands its full option value to onSelected.
 */
class FormsDropdownAdapter(
    private val items: List<DropdownItem>,
    private val selected: String?,
    private val onSelected: (String) -> Unit,
) : ListAdapter<DropdownRow, FormsViewHolder>(DropdownRowDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormsViewHolder = FormsViewHolder(parent)

    override fun onBindViewHolder(holder: FormsViewHolder, position: Int) {
        val row = getItem(position)
        // The lambdas read currentList when they are tapped, not when the row is bound, so they
        // always start from the list on screen at that moment.
        holder.bind(
            row,
            selected,
            onSelected,
            expand = { submitList(FormsDropdownOptionsParser.expand(row, currentList, items)) },
            collapse = { submitList(FormsDropdownOptionsParser.collapse(row, currentList)) },
        )
    }

    private object DropdownRowDiff : DiffUtil.ItemCallback<DropdownRow>() {
        /**
         * A row's identity is its level, parent and display value together, so two rows with the
         * same text under different parents stay separate items.
         */
        override fun areItemsTheSame(oldItem: DropdownRow, newItem: DropdownRow): Boolean =
            oldItem.level == newItem.level && oldItem.parent == newItem.parent && oldItem.displayValue == newItem.displayValue

        override fun areContentsTheSame(oldItem: DropdownRow, newItem: DropdownRow): Boolean = oldItem == newItem
    }
}
