/*
 * Builds the immutable set of colours, hint texts and mention text style that the chat input view
 * uses for its message mode, its note mode and its buttons. The companion's invoke reads every
 * value from one TypedArray, resolved from the view's XML attributes and then from the theme or
 * default style. Any colour still unset falls back to a resource colour, while the two hints stay
 * null. All reads must finish before the TypedArray is recycled, and only then is the data class
 * built.
 */
package com.brarotro.conversations.sdk.ui.chat.input

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.style.TextStyle
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.common.R as CommonR

/**
 * Colour fields hold resolved ARGB ints, not resource ids, and each hint is null when no layout or
 * style supplies it.
 */
internal data class ChatInputViewStyle(
    val messageHint: String? = null,
    @ColorInt val messageHintColor: Int,
    @ColorInt val messageTextColor: Int,
    @ColorInt val messageBackgroundColor: Int,
    val messageMentionTextStyle: TextStyle,
    val noteHint: String? = null,
    @ColorInt val noteHintColor: Int,
    @ColorInt val noteTextColor: Int,
    @ColorInt val noteDividerColor: Int,
    @ColorInt val noteBackgroundColor: Int,
    @ColorInt val buttonsColorEnabled: Int,
    @ColorInt val buttonsColorDisabled: Int,
) {
    companion object {
        /**
         * Lets callers write ChatInputViewStyle(context, attrs) like a constructor; attrs may be
         * null, in which case only the theme attribute and the default style feed the values.
         */
        internal operator fun invoke(context: Context, attrs: AttributeSet?): ChatInputViewStyle {
            // The XML attrs win first, then the style that the theme's cmSdkUiChatInputViewStyle
            // points to; CM_Sdk_Ui_Chat_Input is used only when the theme leaves that attribute
            // unset.
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ChatInputView,
                R.attr.cmSdkUiChatInputViewStyle,
                R.style.CM_Sdk_Ui_Chat_Input
            )

            // Null when no source defines the hint text.
            val messageHint = typedArray.getString(
                R.styleable.ChatInputView_cmSdkUiChatInputMessageHintText
            )
            // getColor returns the fallback only when none of the sources defines the attribute,
            // so any colour set by the layout or a style is kept as is.
            val messageHintColor = typedArray.getColor(
                R.styleable.ChatInputView_cmSdkUiChatInputMessageHintTextColor,
                context.getColorCompat(CommonR.color.cm_color_text_subdued)
            )
            val messageTextColor = typedArray.getColor(
                R.styleable.ChatInputView_cmSdkUiChatInputMessageTextColor,
                context.getColorCompat(CommonR.color.cm_color_text_primary)
            )
            val messageTextBackgroundColor = typedArray.getColor(
                R.styleable.ChatInputView_cmSdkUiChatInputMessageBackgroundColor,
                context.getColorCompat(CommonR.color.cm_color_white)
            )
            // The builder reads from the same TypedArray, so build() must run before the recycle
            // below; if nothing is set, mentions use the medium text size in pixels, astral blue
            // and bold.
            val messageMentionTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatInputView_cmSdkUiChatInputMessageMentionTextSize,
                    context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatInputView_cmSdkUiChatInputMessageMentionTextColor,
                    context.getColorCompat(CommonR.color.cm_color_astral_blue)
                )
                .style(
                    R.styleable.ChatInputView_cmSdkUiChatInputMessageMentionTextStyle,
                    Typeface.BOLD
                )
                .build()
            val noteHint = typedArray.getString(
                R.styleable.ChatInputView_cmSdkUiChatInputNoteHintText
            )
            val noteHintColor = typedArray.getColor(
                R.styleable.ChatInputView_cmSdkUiChatInputNoteHintTextColor,
                context.getColorCompat(CommonR.color.cm_color_text_subdued)
            )
            val noteTextColor = typedArray.getColor(
                R.styleable.ChatInputView_cmSdkUiChatInputNoteTextColor,
                context.getColorCompat(CommonR.color.cm_color_text_primary)
            )
            // The divider and note background fall back to this module's own colours, not the
            // common ones.
            val noteDividerColor = typedArray.getColor(
                R.styleable.ChatInputView_cmSdkUiChatInputNoteDividerColor,
                context.getColorCompat(R.color.cm_sdk_ui_color_info)
            )
            val noteTextBackgroundColor = typedArray.getColor(
                R.styleable.ChatInputView_cmSdkUiChatInputNoteBackgroundColor,
                context.getColorCompat(R.color.cm_sdk_ui_color_note)
            )
            val buttonsColorEnabled = typedArray.getColor(
                R.styleable.ChatInputView_cmSdkUiChatInputButtonsColorEnabled,
                context.getColorCompat(CommonR.color.cm_color_brand)
            )
            val buttonsColorDisabled = typedArray.getColor(
                R.styleable.ChatInputView_cmSdkUiChatInputButtonsColorDisabled,
                context.getColorCompat(CommonR.color.cm_color_button_disabled)
            )
            // Returns the TypedArray to the system, after which it must not be read, which is why
            // every value is copied into a local first.
            typedArray.recycle()

            return ChatInputViewStyle(
                messageHint = messageHint,
                messageHintColor = messageHintColor,
                messageTextColor = messageTextColor,
                messageBackgroundColor = messageTextBackgroundColor,
                messageMentionTextStyle = messageMentionTextStyle,
                noteHint = noteHint,
                noteHintColor = noteHintColor,
                noteTextColor = noteTextColor,
                noteDividerColor = noteDividerColor,
                noteBackgroundColor = noteTextBackgroundColor,
                buttonsColorEnabled = buttonsColorEnabled,
                buttonsColorDisabled = buttonsColorDisabled
            )
        }
    }
}
