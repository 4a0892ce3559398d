/*
 * Builds a non-checkable Chip with the CM_Chip style that shows one tag in the brand color,
 * truncated at the end, where optional click and close-icon handlers each receive the tag string.
 */
package com.brarotro.conversations.sdk.ui.utils

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.chip.Chip
import com.brarotro.conversations.sdk.ui.R

internal object ViewUtils {

    fun createTagChip(
        context: Context,
        tag: String,
        onClick: ((String) -> Unit)? = null,
        onCloseClick: ((String) -> Unit)? = null
    ): Chip {
        // Wrapping the context with the CM_Chip style applies that theme to this chip only.
        return object : Chip(ContextThemeWrapper(context, R.style.CM_Chip)) {
            // The close icon is only shown while the chip is enabled
            override fun setEnabled(enabled: Boolean) {
                super.setEnabled(enabled)
                isCloseIconVisible = enabled
            }
        }.apply {
            setTextColor(context.getColorStateListCompat(com.brarotro.conversations.common.R.color.cm_color_brand))
            isCheckable = false
            text = tag
            ellipsize = TextUtils.TruncateAt.END
            // Listeners are set only for non-null handlers, so a chip without onClick gets no
            // click listener from here.
            onClick?.let {
                setOnClickListener { onClick(tag) }
            }
            onCloseClick?.let {
                setOnCloseIconClickListener { onCloseClick(tag) }
            }
        }
    }
}
