/*
 * Binds one dropdown row to a list item and turns taps into expand, collapse or selection
 * callbacks. The end icon shows a chevron for expandable rows, a brand-tinted checkmark for the
 * row whose text equals the selected value, and nothing for other rows. The text is indented by 16
 * px per level.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.RowExpandableItemBinding
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat
import com.brarotro.conversations.sdk.ui.utils.px

class FormsViewHolder(
    parent: ViewGroup,
    private val binding: RowExpandableItemBinding = RowExpandableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(row: DropdownRow, selected: String?, onSelected: (String) -> Unit, expand: () -> Unit, collapse: () -> Unit) {
        binding.run {
            if (row.isExpandable) {
                endIcon.setImageResource(R.drawable.cm_ic_chevron)
                // Removes any tint left over from a recycled checkmark row, so the chevron shows
                // its own colours.
                endIcon.imageTintList = null
            } else if(row.displayValue == selected) {
                endIcon.setImageResource(com.brarotro.conversations.app.R.drawable.ic_checkmark)
                endIcon.imageTintList = itemView.context.getColorStateListCompat(R.color.cm_color_brand)
            } else {
                // Clears the icon because this view may be reused from a row that showed one.
                endIcon.setImageDrawable(null)
            }

            value.text = row.displayValue
            value.setPaddingRelative(16.px * row.level, 0, 0, 0)

            root.setOnClickListener { onRowClicked(row, collapse, expand, binding, onSelected) }
        }
    }


    private companion object {
        private fun onRowClicked(
            row: DropdownRow,
            collapse: () -> Unit,
            expand: () -> Unit,
            binding: RowExpandableItemBinding,
            onSelected: (String) -> Unit
        ) {
            if (row.isExpandable) {
                if (row.isExpanded) collapse()
                else expand()
                // Removes the listener after toggling, so more taps do nothing until bind runs
                // again and sets a new one.
                binding.root.setOnClickListener(null)
            } else {
                // A leaf row reports its option value, not its displayed text.
                onSelected(row.optionValue)
            }
        }
    }
}
