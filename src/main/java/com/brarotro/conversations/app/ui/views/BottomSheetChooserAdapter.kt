/*
 * Keeps a single selected position and forwards row clicks by identifier. A selection change
 * refreshes both the old and the new position, so the previous row unchecks and the new row
 * checks.
 */
package com.brarotro.conversations.app.ui.views

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BottomSheetChooserAdapter<T>(
    private val data: List<BottomSheetRow<T>>,
    private val onRowClick: (identifier: T) -> Unit
) : RecyclerView.Adapter<BottomSheetChooserViewHolder<T>>() {
    /**
     * -1 means no row is selected.
     */
    private var selectedPosition: Int = -1

    private fun setSelectedPosition(newPosition: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = newPosition
        notifyItemChanged(newPosition)
    }

    fun select(identifier: T) {
        // An identifier that no row has gives -1 and clears the selection; matching uses equals.
        setSelectedPosition(data.indexOfFirst { it.identifier == identifier })
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BottomSheetChooserViewHolder<T>, position: Int) {
        val item: BottomSheetRow<T> = data[position]

        // The click marks this position as selected before passing the identifier outward.
        holder.bind(
            row = item,
            isSelected = position == selectedPosition,
            onClick = {
                setSelectedPosition(position)
                onRowClick(item.identifier)
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetChooserViewHolder<T> =
        BottomSheetChooserViewHolder(parent)
}
