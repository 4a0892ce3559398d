/*
 * Restyles a selectable item binding for an item view holder. It passes the root view to a shape
 * utility, then sets a dark gray title and a gray subtitle using colors resolved through the
 * holder's context.
 */
package com.brarotro.conversations.app.ui.conversations.list

import com.google.android.material.shape.MaterialShapeUtils
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.utils.getColorInt
import unnamed.SelectableItemBinding

internal class ItemViewHolderSelectedLook(
    private val holder: ViewAdapter.ItemViewHolder,
) : (SelectableItemBinding) -> Unit {

    override fun invoke(binding: SelectableItemBinding) {
        MaterialShapeUtils.f0(binding.root)
        binding.title.setTextColor(holder.context.getColorInt(R.color.cm_color_dark_gray))
        binding.subtitle.setTextColor(holder.context.getColorInt(R.color.cm_color_gray))
    }
}
