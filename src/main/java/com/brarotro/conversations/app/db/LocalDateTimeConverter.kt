/*
 * Parses ISO date-time text in the form yyyy-MM-ddTHH:mm, with optional seconds and fraction, the
 * form LocalDateTime.toString writes; malformed text throws DateTimeParseException.
 */
package com.brarotro.conversations.app.db

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Room type converter for [LocalDateTime] fields.
 */
class LocalDateTimeConverter : BaseConverter<LocalDateTime>() {

    override fun objectFromString(value: String): LocalDateTime? {
        return LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    }
}
