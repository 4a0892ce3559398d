/*
 * Reads and writes OffsetDateTime values as ISO-8601 offset date-time strings for Moshi,
 * optionally moving each read value into the time zone held by ProviderTimeZoneHolder; failures in
 * either direction become null instead of exceptions.
 */
package com.brarotro.conversations.sdk.api.adapters

import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.brarotro.conversations.sdk.internal.providers.ProviderTimeZoneHolder
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal class OffsetDateTimeAdapter(
    private val zoneIdProvider: ProviderTimeZoneHolder,
) : JsonAdapter<OffsetDateTime>() {

    /**
     * Writes offsets with a colon, as +02:00 or Z for zero, and when parsing accepts fractional
     * seconds if they are present.
     */
    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    @FromJson
    override fun fromJson(reader: JsonReader): OffsetDateTime? {
        // Any exception from reading the token or parsing its text is caught, and null is returned
        // in its place.
        return runCatching {
            OffsetDateTime.parse(reader.nextString().toString(), formatter).run {
                // The zone is read from the holder on every call rather than stored, so each parse
                // uses the holder's current zone.
                val zoneId = zoneIdProvider.timeZone

                // When a zone is provided, the parsed time is shifted to the zone's offset at that instant.
                if (zoneId != null) {
                    // The instant is kept and only the offset changes: 10:00+00:00, read with a
                    // zone whose offset is +02:00 at that instant, becomes 12:00+02:00. Taking the
                    // offset at that instant keeps values correct across seasonal offset changes.
                    this.withOffsetSameInstant(zoneId.rules.getOffset(toInstant())) ?: this
                } else {
                    this
                }
            }
        }.getOrNull()
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: OffsetDateTime?) {
        // A null value, or one that fails to format, is written as JSON null.
        writer.value(value?.let { runCatching { value.format(formatter) }.getOrNull() })
    }

}
