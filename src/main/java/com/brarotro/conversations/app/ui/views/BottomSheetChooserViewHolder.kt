/*
 * Inflates one chooser row and fills it from a BottomSheetRow on each bind. The radio button and
 * the whole row get the same selected state and the same click listener, so tapping either one
 * selects the row. Each icon is hidden when its drawable is null.
 */
package com.brarotro.conversations.app.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.WidgetBottomSheetChooserRowBinding
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.toColorStateList

class BottomSheetChooserViewHolder<T>(
    parent: ViewGroup,
    private val binding: WidgetBottomSheetChooserRowBinding = WidgetBottomSheetChooserRowBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(row: BottomSheetRow<T>, isSelected: Boolean, onClick: View.OnClickListener) = binding.run {
        chooserSmallIcon.run {
            setImageDrawable(row.smallIcon)
            imageTintList = row.smallIconTint.toColorStateList()
            show(row.smallIcon != null)
        }
        chooserBigIcon.run {
            setImageDrawable(row.bigIcon)
            show(row.bigIcon != null)
        }
        chooserText.text = row.text
        chooserRadioButton.run {
            this.isChecked = isSelected
            setOnClickListener(onClick)
        }
        root.run {
            this.isSelected = isSelected
            setOnClickListener(onClick)
        }
        // Makes bind return Unit instead of the value of the last run block.
        Unit
    }
}
