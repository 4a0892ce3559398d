/*
 * Builds the styling values for the related-comments view's toolbar from XML attributes, a theme
 * attribute and a library style, with fixed resource colors as the last fallback. The companion's
 * invoke lets callers write RelatedCommentsViewStyle(context, attrs) as if calling a constructor.
 * It reads every attribute from one TypedArray, recycles it, and then assembles the data class.
 */
package com.brarotro.conversations.sdk.ui.chat.social.comments

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.common.R as CommonR

data class RelatedCommentsViewStyle(
    @param:ColorInt val toolbarBackgroundColor: Int,
    @param:ColorInt val toolbarTitleColor: Int,
    @param:ColorInt val toolbarNavIconTint: Int,
    val toolbarNavIcon: Drawable? = null,
) {
    companion object {
        /**
         * Android resolves each attribute from attrs first, then from the style the theme
         * attribute points to, then from the default style. The hard-coded colors apply only when
         * none of these sets a value. If attrs is null, only the theme and default style are
         * consulted.
         */
        internal operator fun invoke(context: Context, attrs: AttributeSet?): RelatedCommentsViewStyle =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.RelatedCommentsView,
                R.attr.cmSdkUiSocialRelatedCommentsViewStyle,
                R.style.CM_Sdk_Ui_Social_RelatedCommentsView
            ).let { arr ->
                val toolbarBackgroundColor = arr.getColor(
                    R.styleable.RelatedCommentsView_cmSdkUiSocialRelatedCommentsToolbarBackgroundColor,
                    context.getColorCompat(CommonR.color.cm_color_white)
                )
                // The title color and the nav icon tint share one fallback color, so they match
                // unless either one is overridden.
                val toolbarTitleColor = arr.getColor(
                    R.styleable.RelatedCommentsView_cmSdkUiSocialRelatedCommentsToolbarTitleColor,
                    context.getColorCompat(CommonR.color.cm_color_text_primary)
                )
                val toolbarNavIconTint = arr.getColor(
                    R.styleable.RelatedCommentsView_cmSdkUiSocialRelatedCommentsToolbarNavIconTint,
                    context.getColorCompat(CommonR.color.cm_color_text_primary)
                )
                // There is no fallback here, so this yields null when the attribute is unset,
                // which matches the property's default. The toolbar may then have no nav icon.
                val toolbarNavIcon = arr.getDrawable(R.styleable.RelatedCommentsView_cmSdkUiSocialRelatedCommentsToolbarNavIcon)

                // This must follow every read, because the TypedArray must not be used after it is
                // recycled. The returned style keeps only the extracted values.
                arr.recycle()

                RelatedCommentsViewStyle(
                    toolbarBackgroundColor = toolbarBackgroundColor,
                    toolbarTitleColor = toolbarTitleColor,
                    toolbarNavIconTint = toolbarNavIconTint,
                    toolbarNavIcon = toolbarNavIcon
                )
            }
    }
}
