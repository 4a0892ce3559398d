/*
 * Moshi adapter that parses ISO date-time text into OffsetDateTime, shifting the value into the
 * configured time zone when one is set. It writes values back as ISO offset text in UTC.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.internal.providers.ProviderTimeZoneConfig
import com.brarotro.conversations.sdk.internal.providers.ProviderTimeZoneHolder
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class OffsetDateTimeAdapter(
    private val zoneIdProvider: ProviderTimeZoneHolder,
) : JsonAdapter<OffsetDateTime>() {

    private val isoOffsetFormatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    private val isoLocalFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    @FromJson
    override fun fromJson(reader: JsonReader): OffsetDateTime? {
        return runCatching {
            // Any JSON value is read and turned into text, so a number or object reaches the
            // parsers and fails there; the outer runCatching then returns null instead of
            // throwing.
            val dateString = reader.readJsonValue().toString()
            // Values without an offset are treated as UTC
            val offsetDateTime = runCatching { OffsetDateTime.parse(dateString, isoOffsetFormatter) }
                .getOrElse { OffsetDateTime.of(LocalDateTime.parse(dateString, isoLocalFormatter), ZoneOffset.UTC) }

            (zoneIdProvider as ProviderTimeZoneConfig).timeZone?.let {
                // Keeps the instant and changes only the offset, so 10:00 at +02:00 becomes 08:00
                // at offset zero when the zone is UTC. With no zone set, the parsed value is
                // returned unchanged.
                offsetDateTime.toZonedDateTime().withZoneSameInstant(it)?.toOffsetDateTime()
            } ?: offsetDateTime
        }.getOrNull()
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: OffsetDateTime?) {
        writer.jsonValue(
            value?.let {
                // Normalising to UTC writes 10:00:00+02:00 as 08:00:00Z. A null value writes JSON
                // null.
                runCatching { value.withOffsetSameInstant(ZoneOffset.UTC).format(isoOffsetFormatter) }
                    .getOrNull()
            }
        )
    }
}
