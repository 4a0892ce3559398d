package com.brarotro.conversations.app.ui.views.autocomplete

import android.graphics.Typeface
import com.brarotro.conversations.app.databinding.RowAutocompleteItemBinding
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.show

fun RowAutocompleteItemBinding.showRowAsSelectedIf(isSelected: Boolean) {
    val context = root.context
    if (isSelected) {
        name.setTextColor(context.getColorCompat(R.color.cm_color_text_primary))
        // Builds from the current typeface so the font family is kept and only the weight changes.
        name.typeface = Typeface.create(name.typeface, Typeface.BOLD)
        checkmark.show()
    } else {
        name.setTextColor(context.getColorCompat(R.color.cm_color_extra_dark_gray))
        // Going back to NORMAL undoes the bold from a recycled row that was selected before.
        name.typeface = Typeface.create(name.typeface, Typeface.NORMAL)
        checkmark.hide()
    }
}
