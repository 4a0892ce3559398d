/*
 * Reads and writes LocalDate values as ISO year-month-day text, turning any failure into null
 * instead of an exception.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Suppress("NewApi")
internal class LocalDateAdapter : JsonAdapter<LocalDate?>() {

    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        return runCatching {
            // readJsonValue consumes any JSON value and toString renders it, so a JSON null
            // becomes the text null and a number becomes digits; neither parses, and both end as
            // null.
            LocalDate.parse(reader.readJsonValue().toString(), formatter)
        }.getOrNull()  // Return null instead of throwing when parsing fails
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        writer.jsonValue(
            runCatching {
                value?.format(formatter)
            }.getOrNull()  // Return null instead of throwing when serialization fails
        )
    }
}
