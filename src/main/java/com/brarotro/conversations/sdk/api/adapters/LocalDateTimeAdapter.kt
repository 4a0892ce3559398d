package com.brarotro.conversations.sdk.api.adapters

import android.os.Build
import androidx.annotation.RequiresApi
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import com.brarotro.conversations.sdk.internal.providers.ProviderTimeZoneHolder

/**
 * java.time needs API 26, which is Android O.
 */
@RequiresApi(Build.VERSION_CODES.O)
internal class LocalDateTimeAdapter(val zoneIdProvider: ProviderTimeZoneHolder) : JsonAdapter<LocalDateTime>() {
    private val isoDateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    // Incoming values are read as UTC and shifted to the provider's zone when one is available.
    @FromJson
    override fun fromJson(reader: JsonReader): LocalDateTime? = try {
        val localDateTime = LocalDateTime.parse("${reader.readJsonValue()}", isoDateTimeFormatter)
        zoneIdProvider.timeZone?.let {
            // A server value of 10:00 read as UTC becomes 12:00 in a zone at UTC+2.
            ZonedDateTime.of(localDateTime, ZoneId.of("Z")).withZoneSameInstant(it).toLocalDateTime()
        } ?: localDateTime
    } catch (e: Throwable) {
        null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        // Written values are shifted back to UTC when a provider zone is set, so a read then write
        // gives back the same time.
        writer.jsonValue(
            try {
                value?.let { localDateTime ->
                    zoneIdProvider.timeZone?.let {
                        ZonedDateTime.of(localDateTime, it).withZoneSameInstant(ZoneId.of("Z")).toLocalDateTime()
                    } ?: localDateTime
                }?.format(isoDateTimeFormatter)
            } catch (e: Throwable) {
                null
            }
        )
    }
}
