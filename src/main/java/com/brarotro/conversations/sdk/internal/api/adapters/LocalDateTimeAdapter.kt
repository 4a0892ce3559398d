/*
 * Reads and writes LocalDateTime values as ISO date-time text without an offset, converting
 * between UTC in the JSON and the zone held by ProviderTimeZoneHolder. The zone is looked up on
 * each call. When no zone is set, values pass through unchanged in both directions.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.internal.providers.ProviderTimeZoneHolder
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@Suppress("NewApi")
internal class LocalDateTimeAdapter(private val zoneIdProvider: ProviderTimeZoneHolder) :
    JsonAdapter<LocalDateTime?>() {

    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    // Values are exchanged in UTC and shown in the provider's zone when one is set
    private val utcZone = ZoneId.of("UTC")

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        return runCatching {
            // Text that carries an offset or zone, such as a trailing Z, does not match the format
            // and yields null.
            LocalDateTime
                .parse(reader.readJsonValue().toString(), formatter)
                ?.let { dateTime ->
                    zoneIdProvider.timeZone?.run {
                        // With a provider zone two hours ahead of UTC, a JSON value of 10:00
                        // becomes 12:00 here, and toJson turns 12:00 back into 10:00.
                        ZonedDateTime.of(dateTime, utcZone).withZoneSameInstant(this).toLocalDateTime()
                    } ?: dateTime
                }
        }.getOrNull() // Return null instead of throwing when parsing fails
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        writer.jsonValue(
            runCatching {
                value
                    ?.let { dateTime ->
                        zoneIdProvider.timeZone?.run {
                            ZonedDateTime.of(dateTime, this).withZoneSameInstant(utcZone).toLocalDateTime()
                        } ?: dateTime
                    }
                    ?.format(formatter)
            }.getOrNull() // Return null instead of throwing when serialization fails
        )
    }
}
