/*
 * Turns theme and XML attributes into one immutable bundle of colours, text styles, bubble
 * positions, bubble width and initials-circle styles for three kinds of chat item: the user's own
 * messages ("mine"), other people's messages ("theirs") and notes. The companion's invoke builds
 * the three initials-circle styles first, then opens a single TypedArray over ChatListStyleable
 * and reads every other field from it, falling back to a fixed resource default for any attribute
 * that is not set. Every read has to finish before that array is recycled, and only then is the
 * data class assembled. Because it is a data class, two styles built from equal values compare
 * equal and can be copied with single fields changed.
 */
package com.brarotro.conversations.sdk.ui.chat.list.style.item

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.style.TextStyle
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.views.InitialsCircleStyle
import kotlin.math.max
import kotlin.math.min
import com.brarotro.conversations.common.R as CommonR

/**
 * Each appearance setting comes in a mine, theirs and note variant, apart from
 * actionButtonTextColor, bottomLabelTextStyle and bubblePercentWidth, which have one value for all
 * kinds; bubblePercentWidth is always within 0 to 1 when built through invoke.
 */
data class ChatMessageItemStyle(
    @ColorInt val mineMessageBubbleColor: Int,
    @ColorInt val theirsMessageBubbleColor: Int,
    @ColorInt val noteBubbleColor: Int,
    @ColorInt val mineMessageBackgroundColor: Int,
    @ColorInt val theirsMessageBackgroundColor: Int,
    @ColorInt val noteMessageBackgroundColor: Int,
    @ColorInt val actionButtonTextColor: Int,
    val mineMessageTextStyle: TextStyle,
    val theirsMessageTextStyle: TextStyle,
    val noteTextStyle: TextStyle,
    val mineAuthorNameTextStyle: TextStyle,
    val theirsAuthorNameTextStyle: TextStyle,
    val noteAuthorNameTextStyle: TextStyle,
    val bottomLabelTextStyle: TextStyle,
    val mineMessageItemPosition: ChatItemPosition,
    val theirsMessageItemPosition: ChatItemPosition,
    val noteItemPosition: ChatItemPosition,
    val bubblePercentWidth: Float,
    val mineMessageMentionTextStyle: TextStyle,
    val theirsMessageMentionTextStyle: TextStyle,
    val noteMentionTextStyle: TextStyle,
    val mineInitialsCircleStyle: InitialsCircleStyle,
    val theirsInitialsCircleStyle: InitialsCircleStyle,
    val noteInitialsCircleStyle: InitialsCircleStyle
) {

    /**
     * The companion's invoke lets callers write ChatMessageItemStyle(context, attrs, defStyleAttr,
     * defStyleRes), like a constructor that reads from styled attributes; the primary constructor
     * stays available for building a style from explicit values.
     */
    companion object {
        /**
         * Attribute lookup follows the standard Android order: values in attrs win, then the theme
         * style referenced by defStyleAttr, then defStyleRes, then the hard-coded defaults passed
         * to each getter or builder call below.
         */
        internal operator fun invoke(
            context: Context,
            attrs: AttributeSet?,
            @AttrRes defStyleAttr: Int,
            @StyleRes defStyleRes: Int
        ): ChatMessageItemStyle {

            // The three initials-circle styles are built before the TypedArray is opened and get
            // their own attribute and fallback style, so they do not depend on ChatListStyleable
            // or on defStyleAttr and defStyleRes; all three share the same fallback style
            // resource.
            val mineInitialsCircleStyle = InitialsCircleStyle(
                context,
                attrs,
                R.attr.cmSdkUiChatMineInitialsCircleStyle,
                R.style.CM_Sdk_Ui_Social_InitialsCircle
            )

            val theirsInitialsCircleStyle =
                InitialsCircleStyle(
                    context,
                    attrs,
                    R.attr.cmSdkUiChatTheirsInitialsCircleStyle,
                    R.style.CM_Sdk_Ui_Social_InitialsCircle
                )

            val noteInitialsCircleStyle =
                InitialsCircleStyle(
                    context,
                    attrs,
                    R.attr.cmSdkUiChatNoteInitialsCircleStyle,
                    R.style.CM_Sdk_Ui_Social_InitialsCircle
                )

            // This one TypedArray is read by every remaining getter and TextStyle.Builder in this
            // method and must stay open until the last builder has run.
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ChatListStyleable,
                defStyleAttr,
                defStyleRes
            )
            // TypedArray.getColor returns the second argument when the attribute is not set
            // anywhere in the lookup chain, so mine bubbles default to astral blue while theirs
            // and note bubbles default to white.
            val mineBubbleColor = typedArray.getColor(
                R.styleable.ChatListStyleable_cmSdkUiChatMineMessageBubbleColor,
                context.getColorCompat(CommonR.color.cm_color_astral_blue)
            )
            val theirsBubbleColor = typedArray.getColor(
                R.styleable.ChatListStyleable_cmSdkUiChatTheirsMessageBubbleColor,
                context.getColorCompat(CommonR.color.cm_color_white)
            )

            val noteBubbleColor = typedArray.getColor(
                R.styleable.ChatListStyleable_cmSdkUiChatNoteBubbleColor,
                context.getColorCompat(CommonR.color.cm_color_white)
            )

            // Background colours sit behind the bubble; mine and theirs share the secondary
            // background default, while notes get a colour resource from this UI module rather
            // than the common one.
            val mineMessageBackgroundColor = typedArray.getColor(
                R.styleable.ChatListStyleable_cmSdkUiChatMineMessageBackgroundColor,
                context.getColorCompat(CommonR.color.cm_color_background_secondary)
            )

            val theirsMessageBackgroundColor = typedArray.getColor(
                R.styleable.ChatListStyleable_cmSdkUiChatTheirsMessageBackgroundColor,
                context.getColorCompat(CommonR.color.cm_color_background_secondary)
            )

            val noteMessageBackgroundColor = typedArray.getColor(
                R.styleable.ChatListStyleable_cmSdkUiChatNoteMessageBackgroundColor,
                context.getColorCompat(R.color.cm_sdk_ui_color_note)
            )

            val actionButtonTextColor = typedArray.getColor(
                R.styleable.ChatListStyleable_cmSdkUiChatMessageActionButtonTextColor,
                context.getColorCompat(CommonR.color.cm_color_brand)
            )

            // Each TextStyle is built from three attribute indices, size, colour and typeface
            // style, each with its own fallback; the message body defaults to medium size and
            // Typeface.NORMAL, with white text on mine bubbles and black text on theirs.
            val mineMessageTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatMineMessageTextSize,
                    context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatMineMessageTextColor,
                    context.getColorCompat(CommonR.color.cm_color_white)
                ).style(
                    R.styleable.ChatListStyleable_cmSdkUiChatMineMessageTextStyle,
                    Typeface.NORMAL
                ).build()

            val theirsMessageTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatTheirsMessageTextSize,
                    context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatTheirsMessageTextColor,
                    context.getColorCompat(CommonR.color.cm_color_black)
                ).style(
                    R.styleable.ChatListStyleable_cmSdkUiChatTheirsMessageTextStyle,
                    Typeface.NORMAL
                ).build()


            // Note text and note author names both fall back to the same note-text colour from
            // this module, so a theme that changes only one of them leaves the other on the
            // default.
            val noteTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatNoteTextSize,
                    context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatNoteTextColor,
                    context.getColorCompat(R.color.cm_sdk_ui_color_note_text)
                ).style(
                    R.styleable.ChatListStyleable_cmSdkUiChatNoteTextStyle,
                    Typeface.NORMAL
                ).build()


            // Author names for mine and theirs share the primary text colour default and differ
            // only when the attributes override them.
            val mineAuthorNameTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatMineAuthorNameTextSize,
                    context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatMineAuthorNameTextColor,
                    context.getColorCompat(CommonR.color.cm_color_text_primary)
                ).style(
                    R.styleable.ChatListStyleable_cmSdkUiChatMineAuthorNameTextStyle,
                    Typeface.NORMAL
                ).build()

            val theirsAuthorNameTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatTheirsAuthorNameTextSize,
                    context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatTheirsAuthorNameTextColor,
                    context.getColorCompat(CommonR.color.cm_color_text_primary)
                ).style(
                    R.styleable.ChatListStyleable_cmSdkUiChatTheirsAuthorNameTextStyle,
                    Typeface.NORMAL
                ).build()

            val noteAuthorNameTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatNoteAuthorNameTextSize,
                    context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatNoteAuthorNameTextColor,
                    context.getColorCompat(R.color.cm_sdk_ui_color_note_text)
                ).style(
                    R.styleable.ChatListStyleable_cmSdkUiChatNoteAuthorNameTextStyle,
                    Typeface.NORMAL
                ).build()

            // The bottom label is the only text style whose default size is the small dimension,
            // and it uses the tertiary text colour for every message kind.
            val bottomLabelTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatMessageBottomLabelTextSize,
                    context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_small)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatMessageBottomLabelTextColor,
                    context.getColorCompat(CommonR.color.cm_color_text_tertiary)
                ).style(
                    R.styleable.ChatListStyleable_cmSdkUiChatMessageBottomLabelTextStyle,
                    Typeface.NORMAL
                ).build()

            // The attribute is read as a plain int whose default is the enum ordinal, so the value
            // is used as an index into ChatItemPosition through getByIndex; by default mine is
            // RIGHT, theirs is LEFT and notes are RIGHT, the same side as the user's own messages.
            val mineMessageItemPosition =
                ChatItemPosition.getByIndex(
                    typedArray.getInt(
                        R.styleable.ChatListStyleable_cmSdkUiChatMineMessagePosition,
                        ChatItemPosition.RIGHT.ordinal
                    )
                )
            val theirsMessageItemPosition =
                ChatItemPosition.getByIndex(
                    typedArray.getInt(
                        R.styleable.ChatListStyleable_cmSdkUiChatTheirsMessagePosition,
                        ChatItemPosition.LEFT.ordinal
                    )
                )

            val noteItemPosition = ChatItemPosition.getByIndex(
                typedArray.getInt(
                    R.styleable.ChatListStyleable_cmSdkUiChatNotePosition,
                    ChatItemPosition.RIGHT.ordinal
                )
            )

            // Clamps the configured fraction to the range 0 to 1: 1.3 becomes min(1, max(0, 1.3))
            // = 1, -0.2 becomes min(1, max(0, -0.2)) = 0, and an unset attribute gives 0.7.
            val bubbleWidth = min(
                1f, max(
                0f, typedArray.getFloat(
                    R.styleable.ChatListStyleable_cmSdkUiChatBubblePercentWidth,
                    0.7f
                )
            )
            )

            // Mention styles default to Typeface.BOLD, unlike the NORMAL body text, so mentions
            // stand out even when no attribute is set; on mine bubbles they default to white to
            // match the body text, while theirs and notes default to astral blue.
            val mineMessageMentionTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatMineMessageMentionTextSize,
                    context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatMineMessageMentionTextColor,
                    context.getColorCompat(CommonR.color.cm_color_white)
                )
                .style(
                    R.styleable.ChatListStyleable_cmSdkUiChatMineMessageMentionTextStyle,
                    Typeface.BOLD
                ).build()

            val theirsMessageMentionTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatTheirsMessageMentionTextSize,
                    context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatTheirsMessageMentionTextColor,
                    context.getColorCompat(CommonR.color.cm_color_astral_blue)
                )
                .style(
                    R.styleable.ChatListStyleable_cmSdkUiChatTheirsMessageMentionTextStyle,
                    Typeface.BOLD
                ).build()

            // Notes reuse the same mention defaults as theirs messages (medium size, astral blue,
            // bold) but read their own attributes, so they can be styled separately.
            val noteMentionTextStyle = TextStyle.Builder(typedArray)
                .size(
                    R.styleable.ChatListStyleable_cmSdkUiChatNoteMentionTextSize,
                    context.resources.getDimensionPixelSize(CommonR.dimen.cm_text_size_medium)
                )
                .color(
                    R.styleable.ChatListStyleable_cmSdkUiChatNoteMentionTextColor,
                    context.getColorCompat(CommonR.color.cm_color_astral_blue)
                )
                .style(
                    R.styleable.ChatListStyleable_cmSdkUiChatNoteMentionTextStyle,
                    Typeface.BOLD
                ).build()


            // Recycling returns the TypedArray to the framework; reading from it afterwards is not
            // allowed, so any new attribute read must be added above this line.
            typedArray.recycle()
            // Named arguments keep each local matched to its field, which matters here because
            // many fields share the same type (Int colours, TextStyle, ChatItemPosition) and a
            // positional swap would still compile.
            return ChatMessageItemStyle(
                mineMessageBubbleColor = mineBubbleColor,
                theirsMessageBubbleColor = theirsBubbleColor,
                noteBubbleColor = noteBubbleColor,
                mineMessageBackgroundColor = mineMessageBackgroundColor,
                theirsMessageBackgroundColor = theirsMessageBackgroundColor,
                noteMessageBackgroundColor = noteMessageBackgroundColor,
                actionButtonTextColor = actionButtonTextColor,
                mineMessageTextStyle = mineMessageTextStyle,
                theirsMessageTextStyle = theirsMessageTextStyle,
                noteTextStyle = noteTextStyle,
                mineAuthorNameTextStyle = mineAuthorNameTextStyle,
                theirsAuthorNameTextStyle = theirsAuthorNameTextStyle,
                noteAuthorNameTextStyle = noteAuthorNameTextStyle,
                bottomLabelTextStyle = bottomLabelTextStyle,
                mineMessageItemPosition = mineMessageItemPosition,
                theirsMessageItemPosition = theirsMessageItemPosition,
                noteItemPosition = noteItemPosition,
                bubblePercentWidth = bubbleWidth,
                mineMessageMentionTextStyle = mineMessageMentionTextStyle,
                theirsMessageMentionTextStyle = theirsMessageMentionTextStyle,
                noteMentionTextStyle = noteMentionTextStyle,
                mineInitialsCircleStyle = mineInitialsCircleStyle,
                theirsInitialsCircleStyle = theirsInitialsCircleStyle,
                noteInitialsCircleStyle = noteInitialsCircleStyle
            )
        }
    }
}
