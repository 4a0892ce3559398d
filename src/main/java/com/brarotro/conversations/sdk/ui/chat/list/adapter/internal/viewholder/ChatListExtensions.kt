/*
 * Text and style helpers for chat list holders. Mention helpers find each literal occurrence of a
 * mention's text through rangesOf, with Regex.escape turning that text into a literal pattern.
 * They then either record the matches as SocialMention values or style them in a Spannable. Other
 * helpers add links to a TextView, draw a star rating as text, and pick per-message-type styles.
 */
package com.brarotro.conversations.sdk.ui.chat.list.adapter.internal.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.widget.TextView
import androidx.annotation.ColorInt
import com.brarotro.conversations.sdk.models.social.SocialMention
import com.brarotro.conversations.sdk.ui.chat.ChatMention
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatMessageType
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatItemPosition
import com.brarotro.conversations.sdk.ui.chat.list.style.item.ChatMessageItemStyle
import com.brarotro.conversations.sdk.ui.style.TextStyle
import kotlin.math.max
import kotlin.math.min

// Returns the ranges of all regex matches, or an empty list if the text is null or matching fails.
private fun String?.rangesOf(regex: Regex): List<IntRange> {
    return this?.let { text ->
        kotlin.runCatching {
            regex.findAll(text).map { it.range }.toList()
        }.getOrNull()
    }.orEmpty()
}

internal fun String.extractSocialMentions(mentions: Set<ChatMention>?) =
    if (mentions.isNullOrEmpty()) emptyList()
    else {
        mutableListOf<SocialMention>().also {
            mentions.forEach { mention ->
                rangesOf(Regex.escape(mention.text).toRegex()).forEach { range ->
                    val start = range.first
                    // IntRange.last is inclusive, so adding one gives an exclusive end index.
                    val end = range.last + 1
                    if (start >= 0 && end >= 0 && start <= length && end <= length) {
                        it.add(
                            SocialMention(
                                start,
                                end,
                                mention.createdByName + ":" + mention.createdById
                            )
                        )
                    }
                }
            }
        }
    }

/**
 * Each mention's createdById is first replaced by its createdByName across the text, and only then
 * are mention texts searched, so the ranges match the rewritten text the result holds. Each match
 * gets the mention style's typeface style, size and color, whichever are non-null.
 */
internal fun String.highlightMentions(
    mentions: Set<ChatMention>?,
    mentionTextStyle: TextStyle
): Spannable {
    if (mentions.isNullOrEmpty()) {
        return SpannableString(this)
    }

    val mentionsRanges = mutableListOf<IntRange>()

    var textWithResolvedMentions = this
    mentions.forEach { mention ->
        textWithResolvedMentions =
            textWithResolvedMentions.replace(mention.createdById, mention.createdByName)
    }

    mentions.forEach { mention ->
        mentionsRanges.addAll(textWithResolvedMentions.rangesOf(Regex.escape(mention.text).toRegex()))
    }

    val spannableString = SpannableStringBuilder(textWithResolvedMentions)
    mentionsRanges.forEach { range ->
        val start = range.first
        val end = range.last + 1
        if (start >= 0 && end >= 0 && start <= spannableString.length && end <= spannableString.length) {
            mentionTextStyle.style?.style?.let { spannableString.setSpan(StyleSpan(it), start, end, 33) }
            mentionTextStyle.size?.let { spannableString.setSpan(AbsoluteSizeSpan(it), start, end, 33) }
            mentionTextStyle.color?.let { spannableString.setSpan(ForegroundColorSpan(it), start, end, 33) }
        }
    }

    return SpannableString.valueOf(spannableString)
}

/**
 * Adds links for every pattern kind Linkify.ALL covers. The link color changes only when a value
 * is passed; otherwise the view keeps its current link color.
 */
internal fun TextView.linkify(@ColorInt linkColor: Int? = null) {
    Linkify.addLinks(this, Linkify.ALL)
    linkColor?.let { setLinkTextColor(it) }
}

/**
 * Returns null when startRating is null. Otherwise the integer value is clamped to 0..5 and
 * rendered as five spaced stars, filled below the count and hollow after it. For example, 3 gives
 * three filled stars then two hollow ones, 7 clamps to 5, and -1 clamps to 0.
 */
internal fun ChatItem.Message.Social.starsString(): String? {
    return startRating?.toInt()?.let { stars ->
        val maxStars = 5
        val stars = min(maxStars, max(0, stars))
        return buildString {
            append(" ")
            repeat(maxStars) {
                append(if (it < stars) " \u2605" else " \u2606")
            }
            append("  ")
        }
    }
}

/**
 * This when and the two below have no else branch, so a new message type must be handled in each
 * of them.
 */
internal fun ChatMessageType.toHorizontalPosition(style: ChatMessageItemStyle): ChatItemPosition {
    return when (this) {
        ChatMessageType.MINE -> style.mineMessageItemPosition
        ChatMessageType.THEIRS -> style.theirsMessageItemPosition
        ChatMessageType.NOTE -> style.noteItemPosition
    }
}

internal fun ChatMessageType.toMessageTextStyle(style: ChatMessageItemStyle): TextStyle {
    return when (this) {
        ChatMessageType.MINE -> style.mineMessageTextStyle
        ChatMessageType.THEIRS -> style.theirsMessageTextStyle
        ChatMessageType.NOTE -> style.noteTextStyle
    }
}

internal fun ChatMessageType.toMentionTextStyle(style: ChatMessageItemStyle): TextStyle {
    return when (this) {
        ChatMessageType.MINE -> style.mineMessageMentionTextStyle
        ChatMessageType.THEIRS -> style.theirsMessageMentionTextStyle
        ChatMessageType.NOTE -> style.noteMentionTextStyle
    }
}
