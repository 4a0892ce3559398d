/*
 * Parses ISO yyyy-MM-dd text; LocalDate.toString writes that same form, so stored values
 * round-trip, and malformed text throws DateTimeParseException.
 */
package com.brarotro.conversations.app.db

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Room type converter for [LocalDate] fields.
 */
class LocalDateConverter : BaseConverter<LocalDate>() {

    override fun objectFromString(value: String): LocalDate? {
        return LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
    }
}
