/*
 * Restyles a selectable item binding for a label item, picking the root background treatment from
 * the item's selected flag. It then applies fixed charcoal title and gray subtitle colors from the
 * holder's context.
 */
package com.brarotro.conversations.app.ui.conversations.list

import com.google.android.material.shape.MaterialShapeUtils
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.utils.getColorInt
import unnamed.SelectableItemBinding

internal class LabelViewHolderSelectedLook(
    private val item: ViewAdapter.ItemViewHolder.LabelItem,
    private val holder: ViewAdapter.ItemViewHolder,
) : (SelectableItemBinding) -> Unit {

    override fun invoke(binding: SelectableItemBinding) {
        if (item.selected) {
            MaterialShapeUtils.f0(binding.root)
        } else {
            // An unselected label ends up with no background drawable at all, not a default one.
            binding.root.background = null
        }
        binding.title.setTextColor(holder.context.getColorInt(R.color.cm_color_charcoal_dark))
        binding.subtitle.setTextColor(holder.context.getColorInt(R.color.cm_color_gray))
    }
}
