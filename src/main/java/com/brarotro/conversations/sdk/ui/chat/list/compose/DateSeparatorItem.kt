/*
 * Renders a centred date label between chat list items, in a Compose flavour themed by BepoTheme
 * and a view-system flavour that takes the SDK's own TextStyle. Both public entry points feed the
 * same row layout, which hands the separator to a slot lambda. The label comes from relativeDate,
 * which picks a localized "today" or "yesterday" string or else a formatted weekday, month and
 * ordinal day.
 */
package com.brarotro.conversations.sdk.ui.chat.list.compose

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

import java.util.Locale

/**
 * Colour and style default to the current BepoTheme values, so callers only pass them to override
 * the theme.
 */
@Composable
fun DateSeparatorItem(
    item: ChatItem.DateSeparator,
    textColor: Color = BepoTheme.colors.textTertiary,
    textStyle: TextStyle = BepoTheme.typography.textSmRegular,
) {
    DateSeparatorItemContent(item) {
        // LocalContext supplies the Context that relativeDate needs to resolve the today/yesterday
        // string resources.
        Text(modifier = Modifier, text = relativeDate(LocalContext.current, item), color = textColor, style = textStyle)
    }
}

/**
 * Full-width row with 16dp horizontal and 8dp vertical padding, shared by both entry points; the
 * slot receives the same separator it was given.
 */
@Composable
private fun DateSeparatorItemContent(
    separator: ChatItem.DateSeparator,
    timeContent: @Composable RowScope.(ChatItem.DateSeparator) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        timeContent(separator)
    }
}

/**
 * The three previews use now, one day back and two days back, so each branch of relativeDate is
 * shown once.
 */
@Preview
@Composable
private fun DateSeparatorItemNowPreview() {
    DateSeparatorItem(
        ChatItem.DateSeparator(OffsetDateTime.now())
    )
}

@Preview
@Composable
private fun DateSeparatorItemYesterdayPreview() {
    DateSeparatorItem(
        ChatItem.DateSeparator(OffsetDateTime.now().minusDays(1))
    )
}

@Preview
@Composable
private fun DateSeparatorItemDatePreview() {
    DateSeparatorItem(
        ChatItem.DateSeparator(OffsetDateTime.now().minusDays(2))
    )
}

// region compose interoperability with view system

@Composable
internal fun DateSeparatorViewHolderItem(
    item: ChatItem.DateSeparator,
    textStyle: com.brarotro.conversations.sdk.ui.style.TextStyle = com.brarotro.conversations.sdk.ui.style.TextStyle(),
) {
    // The slot is built by DateSeparatorViewHolderItemContent from the view-system text style and
    // the item.
    DateSeparatorItemContent(item, DateSeparatorViewHolderItemContent(textStyle, item))
}

@Preview
@Composable
private fun DateSeparatorViewHolderItemNowPreview() {
    DateSeparatorViewHolderItem(
        ChatItem.DateSeparator(OffsetDateTime.now())
    )
}

@Preview
@Composable
private fun DateSeparatorViewHolderItemYesterdayPreview() {
    DateSeparatorViewHolderItem(
        ChatItem.DateSeparator(OffsetDateTime.now().minusDays(1))
    )
}

@Preview
@Composable
private fun DateSeparatorViewHolderItemDatePreview() {
    DateSeparatorViewHolderItem(
        ChatItem.DateSeparator(OffsetDateTime.now().minusDays(2))
    )
}

// endregion

// region helpers

private fun LocalDate.isToday(): Boolean {
    // Checking day, month and year together is the same as comparing whole dates; now() reads the
    // system default zone on each call.
    LocalDate.now().let { today ->
        return dayOfMonth == today.dayOfMonth && month == today.month && year == today.year
    }
}

/**
 * Same field check, against the day before the system's current date.
 */
private fun LocalDate.isYesterday(): Boolean {
    LocalDate.now().minusDays(1).let { today ->
        return dayOfMonth == today.dayOfMonth && month == today.month && year == today.year
    }
}

/**
 * The calendar day is taken in createdAt's own offset, while today comes from the system zone.
 * Today is tested before yesterday, and any older or future date falls through to the formatted
 * form.
 */
internal fun relativeDate(context: Context, item: ChatItem.DateSeparator) =
    when {
        item.createdAt.toLocalDate().isToday() -> context.getString(R.string.today)
        item.createdAt.toLocalDate().isYesterday() -> context.getString(R.string.yesterday)
        else ->
            item.createdAt.toChatDate()
    }

/**
 * Weekday and month names follow the default locale; for example, a Monday, 2 March gives "Monday,
 * Mar 2nd".
 */
private fun OffsetDateTime.toChatDate(): String =
    "${format(DateTimeFormatter.ofPattern("EEEE',' MMM", Locale.getDefault()))} ${this.dayOfMonth.toDayOfMonthSuffix()}"

/**
 * 11 to 13 always take "th", so 12 gives "12th" but 22 gives "22nd". Values outside 1..31 throw
 * IllegalStateException through error().
 */
private fun Int.toDayOfMonthSuffix(): String {
    return "${this}${
        when (this) {
            in 1..31 -> {
                when (this) {
                    in 11..13 -> "th"
                    else -> when (this % 10) {
                        1 -> "st"
                        2 -> "nd"
                        3 -> "rd"
                        else -> "th"
                    }
                }
            }

            else -> error("Illegal day of month: $this")
        }
    }"
}
// endregion
