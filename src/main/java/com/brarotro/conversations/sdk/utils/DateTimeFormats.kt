/*
 * Maps each formatting purpose to one DateTimeFormatter, built once per enum constant, so callers
 * format through a constant's formatter.
 */
package com.brarotro.conversations.sdk.utils

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The date and time formats shown across the SDK and the app. Display formats follow the device
 * locale; FORMS_DATE_TIME is the value sent back to the API and AUDIO_RECORDING_DATE_TIME is safe in
 * a file name.
 */
enum class DateTimeFormats(val formatter: DateTimeFormatter) {
    TIME(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)),
    DATE(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
    DATE_TIME(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)),
    CUSTOMER_ATTR_DATE_TIME(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)),
    SOCIAL_DATE_TIME(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)),
    /**
     * Includes the offset, so only offset-bearing values such as OffsetDateTime or ZonedDateTime
     * can be formatted; a LocalDateTime throws.
     */
    FORMS_DATE_TIME(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
    /**
     * Fixed and not localized: zero-padded year, month and day, an underscore, then 24-hour time,
     * so names sort by time.
     */
    AUDIO_RECORDING_DATE_TIME(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")),
}
