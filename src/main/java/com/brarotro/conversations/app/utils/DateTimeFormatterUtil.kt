/*
 * Formats timestamps for a conversation list and turns second counts into clock-style duration
 * strings.
 */
package com.brarotro.conversations.app.utils

import com.brarotro.conversations.sdk.utils.DateTimeFormats
import java.time.OffsetDateTime
import java.util.Locale

object DateTimeFormatterUtil {
    private fun OffsetDateTime.isToday(): Boolean {
        val now = OffsetDateTime.now()

        // Day, month and year are read in each value's own offset, while now() uses the system
        // default zone.
        return dayOfMonth == now.dayOfMonth && monthValue == now.monthValue && year == now.year
    }

    fun conversationListFormat(dateTime: OffsetDateTime): String {
        return if (dateTime.isToday()) {
            dateTime.format(DateTimeFormats.TIME.formatter)
        } else {
            dateTime.format(DateTimeFormats.DATE.formatter)
        }
    }

    /**
     * Splits seconds into days, hours, minutes and seconds. For example, 90061 gives 1d 01:01:01,
     * 3725 gives 01:02:05 and 65 gives 01:05.
     */
    fun durationTimeFormat(secondsDuration: Long): String {

        val d = secondsDuration / 86400
        val h = (secondsDuration % 86400) / 3600
        val m = (secondsDuration % 3600) / 60
        val s = secondsDuration % 60

        return when {
            d > 0 ->
                String.format(
                    Locale.getDefault(), "%dd %02d:%02d:%02d", d, h, m, s
                )
            h > 0 ->
                String.format(
                    Locale.getDefault(), "%02d:%02d:%02d", h, m, s
                )
            else ->
                String.format(
                    Locale.getDefault(), "%02d:%02d", m, s
                )
        }
    }

}
