/*
 * Builds the three colors of an initials circle from XML attributes, a default style attribute and
 * a default style resource. Any color left unset falls back to a shared common-module color. The
 * companion's invoke operator lets callers write InitialsCircleStyle(context, attrs, defStyleAttr,
 * defStyleRes) as if it were a constructor.
 */
package com.brarotro.conversations.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.utils.getColorCompat

data class InitialsCircleStyle(
    @ColorInt
    val backgroundColor: Int,

    @ColorInt
    val borderColor: Int,

    @ColorInt
    val textColor: Int
) {
    internal companion object {
        /**
         * Values are resolved in order: explicit attrs, then the theme style named by
         * defStyleAttr, then defStyleRes. If none sets a color, the getColorCompat fallback is
         * used.
         */
        internal operator fun invoke(
            context: Context,
            attrs: AttributeSet?,
            @AttrRes defStyleAttr: Int,
            @StyleRes defStyleRes: Int
        ): InitialsCircleStyle {
            // attrs may be null. Then only the default style and theme can supply values.
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.InitialsCircleStyleable,
                defStyleAttr,
                defStyleRes
            )
            
            return InitialsCircleStyle(
                backgroundColor = a.getColor(
                    R.styleable.InitialsCircleStyleable_cmSdkUiInitialsCircleBackgroundColor,
                    context.getColorCompat(
                        com.brarotro.conversations.common.R.color.cm_color_icon_accent_subdued
                    )
                ),
                borderColor = a.getColor(
                    R.styleable.InitialsCircleStyleable_cmSdkUiInitialsCircleBorderColor,
                    context.getColorCompat(
                        com.brarotro.conversations.common.R.color.cm_color_border_accent_subdued
                    )
                ),
                textColor = a.getColor(
                    R.styleable.InitialsCircleStyleable_cmSdkUiInitialsCircleTextColor,
                    context.getColorCompat(
                        com.brarotro.conversations.common.R.color.cm_color_icon_accent
                    )
                )
            ).also {
                // Runs only after all three getColor reads. The TypedArray is released just before
                // the style is returned.
                a.recycle()
            }
        }
    }
}
