/*
 * Reads the look of a social post view from XML and theme attributes into one immutable value. The
 * companion invoke resolves the attributes once into a typed array, reads each color and text
 * style with a fallback taken from the shared common resources, recycles the array and returns the
 * result. The initials-circle style is resolved separately through its own constructor, with its
 * own default style.
 */
package com.brarotro.conversations.sdk.ui.chat.social.post

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.style.TextStyle
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.views.InitialsCircleStyle

/**
 * Colors are packed ARGB ints; each text style covers one part of a post. The companion invoke
 * fills it from attributes.
 */
internal data class SocialPostViewStyle(
    @ColorInt
    val backgroundColor: Int,
    @ColorInt
    val externalLinkIconColor: Int,
    val initialsCircleStyle: InitialsCircleStyle,
    val authorTextStyle: TextStyle,
    val messageTextStyle: TextStyle,
    val timestampTextStyle: TextStyle,
    val commentsCountTextStyle: TextStyle,
    val channelNameTextStyle: TextStyle,
    val messageMentionTextStyle: TextStyle,
) {
    companion object {
        /**
         * Lets callers write SocialPostViewStyle(context, attrs). With null attrs, values come
         * only from the theme's cmSdkUiSocialPostViewStyle style or the default style, and then
         * from the fallbacks below.
         */
        internal operator fun invoke(context: Context, attrs: AttributeSet?): SocialPostViewStyle {
            // For each attribute, Android takes the value set in the XML tag first, then the style
            // named by the theme attribute. It uses the default style resource only if that theme
            // attribute is missing. The fallbacks passed below apply last.
            val styledAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.SocialPostView,
                R.attr.cmSdkUiSocialPostViewStyle,
                R.style.CM_Sdk_Ui_Social_PostView
            )

            // The second argument is used only when no source above sets the attribute.
            val backgroundColor = styledAttributes.getColor(
                R.styleable.SocialPostView_cmSdkUiSocialPostBackgroundColor,
                context.getColorCompat(CommonR.color.cm_color_background_secondary)
            )
            // Reads its own attributes from context and attrs rather than from styledAttributes.
            // It shares the theme attribute but falls back to CM_Sdk_Ui_Social_InitialsCircle.
            val initialsCircleStyle = InitialsCircleStyle(
                context,
                attrs,
                defStyleAttr = R.attr.cmSdkUiSocialPostViewStyle,
                defStyleRes = R.style.CM_Sdk_Ui_Social_InitialsCircle
            )
            val externalLinkIconColor = styledAttributes.getColor(
                R.styleable.SocialPostView_cmSdkUiSocialPostExternalLinkIconColor,
                context.getColorCompat(CommonR.color.cm_color_astral_blue)
            )
            // Each builder reads size, color and typeface style from styledAttributes, so every
            // one must be built before the recycle below. Size fallbacks are whole pixels from
            // getDimensionPixelSize.
            val authorTextStyle = TextStyle.Builder(styledAttributes)
                .size(
                    R.styleable.SocialPostView_cmSdkUiSocialPostAuthorTextSize,
                    defValue = context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.SocialPostView_cmSdkUiSocialPostAuthorTextColor,
                    defValue = context.getColorCompat(CommonR.color.cm_color_text_primary)
                )
                .style(
                    R.styleable.SocialPostView_cmSdkUiSocialPostAuthorTextStyle,
                    defValue = Typeface.BOLD
                )
                .build()
            // Same size and color fallbacks as the author, but Typeface.NORMAL instead of BOLD.
            val messageTextStyle = TextStyle.Builder(styledAttributes)
                .size(
                    R.styleable.SocialPostView_cmSdkUiSocialPostMessageTextSize,
                    defValue = context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.SocialPostView_cmSdkUiSocialPostMessageTextColor,
                    defValue = context.getColorCompat(CommonR.color.cm_color_text_primary)
                )
                .style(
                    R.styleable.SocialPostView_cmSdkUiSocialPostMessageTextStyle,
                    defValue = Typeface.NORMAL
                )
                .build()
            // Timestamp, comments count and channel name all fall back to the small text size,
            // primary text color and normal weight. Only the attribute indexes they read differ.
            val timestampTextStyle = TextStyle.Builder(styledAttributes)
                .size(
                    R.styleable.SocialPostView_cmSdkUiSocialPostTimestampTextSize,
                    defValue = context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_small)
                )
                .color(
                    R.styleable.SocialPostView_cmSdkUiSocialPostTimestampTextColor,
                    defValue = context.getColorCompat(CommonR.color.cm_color_text_primary)
                )
                .style(
                    R.styleable.SocialPostView_cmSdkUiSocialPostTimestampTextStyle,
                    defValue = Typeface.NORMAL
                )
                .build()
            val commentsCountTextStyle = TextStyle.Builder(styledAttributes)
                .size(
                    R.styleable.SocialPostView_cmSdkUiSocialPostCommentsCountTextSize,
                    defValue = context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_small)
                )
                .color(
                    R.styleable.SocialPostView_cmSdkUiSocialPostCommentsCountTextColor,
                    defValue = context.getColorCompat(CommonR.color.cm_color_text_primary)
                )
                .style(
                    R.styleable.SocialPostView_cmSdkUiSocialPostCommentsCountTextStyle,
                    defValue = Typeface.NORMAL
                )
                .build()
            val channelNameTextStyle = TextStyle.Builder(styledAttributes)
                .size(
                    R.styleable.SocialPostView_cmSdkUiSocialPostChannelNameTextSize,
                    defValue = context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_small)
                )
                .color(
                    R.styleable.SocialPostView_cmSdkUiSocialPostChannelNameTextColor,
                    defValue = context.getColorCompat(CommonR.color.cm_color_text_primary)
                )
                .style(
                    R.styleable.SocialPostView_cmSdkUiSocialPostChannelNameTextStyle,
                    defValue = Typeface.NORMAL
                )
                .build()
            // Mentions fall back to the medium size and bold, using the same astral blue as the
            // external link icon.
            val messageMentionTextStyle = TextStyle.Builder(styledAttributes)
                .size(
                    R.styleable.SocialPostView_cmSdkUiSocialPostMessageMentionTextSize,
                    defValue = context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.SocialPostView_cmSdkUiSocialPostMessageMentionTextColor,
                    defValue = context.getColorCompat(CommonR.color.cm_color_astral_blue)
                )
                .style(
                    R.styleable.SocialPostView_cmSdkUiSocialPostMessageMentionTextStyle,
                    defValue = Typeface.BOLD
                )
                .build()

            // After recycling, styledAttributes must not be read again, so any new attribute has
            // to be read above this line.
            styledAttributes.recycle()

            // The arguments are named, so their order here need not match the constructor, which
            // lists externalLinkIconColor before initialsCircleStyle.
            return SocialPostViewStyle(
                backgroundColor = backgroundColor,
                initialsCircleStyle = initialsCircleStyle,
                externalLinkIconColor = externalLinkIconColor,
                authorTextStyle = authorTextStyle,
                messageTextStyle = messageTextStyle,
                timestampTextStyle = timestampTextStyle,
                commentsCountTextStyle = commentsCountTextStyle,
                channelNameTextStyle = channelNameTextStyle,
                messageMentionTextStyle = messageMentionTextStyle,
            )
        }
    }
}
