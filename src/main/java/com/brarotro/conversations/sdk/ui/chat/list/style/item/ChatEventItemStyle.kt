/*
 * Builds the event row style for a chat list from one TypedArray over ChatListStyleable. That
 * array supplies two text styles, one for the event message and one for its time, plus an icon
 * tint color. Both text styles fall back to the common medium size and tertiary text color. The
 * tint falls back to the same tertiary color, so an unstyled list shows text and icon in one
 * shade. All three reads must finish before the array is recycled.
 */
package com.brarotro.conversations.sdk.ui.chat.list.style.item

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.style.TextStyle
import com.brarotro.conversations.sdk.ui.utils.getColorCompat

/**
 * A style configuration for the event item shown between chat items.
 *
 * @property eventTextStyle A [TextStyle] instance to use when displaying event text items.
 * @property timeTextStyle A [TextStyle] instance to use when displaying event time items.
 * @property iconTintColor Color used to tint event icon.
 */
data class ChatEventItemStyle internal constructor(
    val eventTextStyle: TextStyle,
    val timeTextStyle: TextStyle,
    @ColorInt val iconTintColor: Int,
) {
    internal companion object {
        internal operator fun invoke(
            context: Context,
            attrs: AttributeSet?,
            @AttrRes defStyleAttr: Int,
            @StyleRes defStyleRes: Int,
        ): ChatEventItemStyle {
            // Resolves attributes in the usual Android order: attrs, then the defStyleAttr theme
            // style, then defStyleRes when defStyleAttr is 0 or unresolved.
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ChatListStyleable,
                defStyleAttr,
                defStyleRes
            )
            // Each builder call pairs a styleable index with its fallback value. The style call
            // passes 0 as its fallback.
            val eventTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatEventTextSize,
                    context.resources.getDimensionPixelSize(com.brarotro.conversations.common.R.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatEventTextColor,
                    context.getColorCompat(com.brarotro.conversations.common.R.color.cm_color_text_tertiary)
                )
                .style(R.styleable.ChatListStyleable_cmSdkUiChatEventTextStyle, 0)
                .build()

            // Reads from the same TypedArray as the event style above, so both styles come from
            // one attribute resolution. They differ only in the styleable indices used.
            val timeTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatEventTimeTextSize,
                    context.resources.getDimensionPixelSize(com.brarotro.conversations.common.R.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatEventTimeTextColor,
                    context.getColorCompat(com.brarotro.conversations.common.R.color.cm_color_text_tertiary)
                )
                .style(R.styleable.ChatListStyleable_cmSdkUiChatEventTimeTextStyle, 0)
                .build()

            // When the attribute is not set anywhere in the resolution chain, getColor returns the
            // tertiary fallback. This keeps iconTintColor a concrete color int, as its @ColorInt
            // annotation expects.
            val iconTintColor = typedArray.getColor(
                R.styleable.ChatListStyleable_cmSdkUiChatEventIconTintColor,
                context.getColorCompat(com.brarotro.conversations.common.R.color.cm_color_text_tertiary)
            )

            // Recycled last because both builders and the getColor call above read this shared
            // array.
            typedArray.recycle()

            return ChatEventItemStyle(
                eventTextStyle = eventTextStyle,
                timeTextStyle = timeTextStyle,
                iconTintColor = iconTintColor,
            )
        }
    }
}
