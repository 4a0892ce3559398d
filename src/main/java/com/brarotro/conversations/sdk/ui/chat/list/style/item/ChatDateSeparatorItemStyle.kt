/*
 * Builds the date separator text style for a chat list from styled attributes. The companion's
 * invoke reads ChatListStyleable with fallbacks of the common small text size and tertiary text
 * color, then recycles the TypedArray and wraps the resulting TextStyle.
 */
package com.brarotro.conversations.sdk.ui.chat.list.style.item

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.style.TextStyle
import com.brarotro.conversations.sdk.ui.utils.getColorCompat

/**
 * A style configuration for the date separator text shown between chat items.
 *
 * @property dateSeparatorTextStyle A [TextStyle] instance to use when displaying text items.
 */
data class ChatDateSeparatorItemStyle internal constructor(
    val dateSeparatorTextStyle: TextStyle,
) {
    /**
     * An invoke operator in the companion lets code in this module write
     * ChatDateSeparatorItemStyle(context, attrs, defStyleAttr, defStyleRes) as if calling a
     * constructor.
     */
    internal companion object {
        internal operator fun invoke(
            context: Context,
            attrs: AttributeSet?,
            @AttrRes defStyleAttr: Int,
            @StyleRes defStyleRes: Int,
        ): ChatDateSeparatorItemStyle {
            // Android takes each attribute from attrs first, then from the theme style named by
            // defStyleAttr, and uses defStyleRes only when defStyleAttr is 0 or not found in the
            // theme.
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ChatListStyleable,
                defStyleAttr,
                defStyleRes
            )
            val separatorTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatDateSeparatorTextSize,
                    context.resources.getDimensionPixelSize(
                        com.brarotro.conversations.common.R.dimen.cm_text_size_small
                    )
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatDateSeparatorTextColor,
                    context.getColorCompat(com.brarotro.conversations.common.R.color.cm_color_text_tertiary)
                )
                .style(R.styleable.ChatListStyleable_cmSdkUiChatDateSeparatorTextStyle, 0)
                .build()

            // Comes after build() because the builder was handed this array, and a TypedArray must
            // not be read once recycled.
            typedArray.recycle()

            return ChatDateSeparatorItemStyle(
                dateSeparatorTextStyle = separatorTextStyle,
            )
        }
    }
}
