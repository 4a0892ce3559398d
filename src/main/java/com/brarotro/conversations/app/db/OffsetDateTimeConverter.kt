/*
 * Parses stored text in ISO offset date-time form back into an OffsetDateTime; malformed text
 * throws DateTimeParseException.
 */
package com.brarotro.conversations.app.db

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeConverter : BaseConverter<OffsetDateTime>() {
    override fun objectFromString(value: String): OffsetDateTime? = OffsetDateTime.parse(
        value, DateTimeFormatter.ISO_OFFSET_DATE_TIME
    )
}
