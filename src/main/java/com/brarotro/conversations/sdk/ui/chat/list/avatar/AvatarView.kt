/*
 * Shows a square avatar as initials, a bundled icon or a remotely loaded image. Each show method
 * switches visibility between the two child views, authorInitials and imageView, so only one
 * appears. showIcon and showImage both set imageView's padding, stroke width and tint, so values
 * from a previous call do not carry over when the same view switches mode. The 1:1 ratio is
 * applied once, just before the first draw.
 */
package com.brarotro.conversations.sdk.ui.chat.list.avatar

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.setPadding
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.databinding.WidgetAvatarViewBinding
import com.brarotro.conversations.sdk.ui.image.ImageLoader
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.px
import com.brarotro.conversations.sdk.ui.utils.pxPrecise
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.toColorStateList
import com.brarotro.conversations.sdk.ui.views.InitialsCircleStyle
import com.brarotro.conversations.sdk.ui.views.setStyle

internal class AvatarView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attributes, defStyle, defStyleRes) {

    /**
     * Inflates the avatar layout with this view as the parent, so the children are attached during
     * construction.
     */
    private val binding = WidgetAvatarViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The work waits until pre-draw because the parent assigns layoutParams only after
        // construction. The cast assumes the parent is a ConstraintLayout and throws otherwise.
        // Reassigning layoutParams requests a new layout, so the 1:1 ratio takes effect.
        doOnPreDraw {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "1:1"
                layoutParams = this
            }
        }
    }

    /**
     * Only the name and style are handed to authorInitials. How the initials are derived from the
     * name is left to that view.
     */
    fun showAuthorInitials(authorName: String, initialsCircleStyle: InitialsCircleStyle) =
        with(binding) {
            authorInitials.setName(authorName)
            authorInitials.setStyle(initialsCircleStyle)
            imageView.hide()
            authorInitials.show()
        }

    fun showIcon(
        @DrawableRes drawableRes: Int,
        @ColorInt strokeColor: Int?,
        @ColorInt imageTintColor: Int? = null,
    ) = with(binding) {
        // A white background with a 1px stroke and 1px padding frames the icon like a badge.
        imageView.setBackgroundColor(context.getColorCompat(R.color.cm_color_white))
        imageView.strokeColor = strokeColor.toColorStateList()
        imageView.strokeWidth = 1.pxPrecise
        imageView.setPadding(1.px)
        // The 4px inset plus the 1px padding place the icon 5px inside the edge on every side.
        imageView.setImageDrawable(
            InsetDrawable(
                /* drawable = */ context.getDrawableCompat(drawableRes),
                /* inset = */ 4.px
            )
        )
        imageView.imageTintList = imageTintColor.toColorStateList()
        authorInitials.hide()
        imageView.show()
    }

    fun showImage(imageUrl: String) = with(binding) {
        authorInitials.hide()
        imageView.show()
        // Clears the framing left by showIcon so the loaded image fills the whole view.
        imageView.setPadding(0, 0, 0, 0)
        imageView.strokeWidth = 0f
        imageView.imageTintList = null

        // Loading goes through the shared ImageLoader instance, with the SDK's image placeholder
        // drawable passed along for this view.
        ImageLoader.instance().loadImage(
            view = imageView,
            url = imageUrl,
            placeholder = com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_image_placeholder_24
        )
    }
}
