/*
 * Converts LocalDate to and from ISO yyyy-MM-dd strings, and any parse or format failure becomes
 * null instead of an exception.
 */
package com.brarotro.conversations.sdk.api.adapters

import android.os.Build
import androidx.annotation.RequiresApi
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RequiresApi(Build.VERSION_CODES.O)
internal class LocalDateAdapter : JsonAdapter<LocalDate>() {
    private val isoDateFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? = try {
        // The raw value is stringified first, so a JSON null becomes the text "null", fails to
        // parse and yields null.
        LocalDate.parse("${reader.readJsonValue()}", isoDateFormatter)
    } catch (e: Throwable) {
        null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        // jsonValue writes the formatted string, or writes a JSON null when the value is null or
        // formatting fails.
        writer.jsonValue(
            try {
                value?.format(isoDateFormatter)
            } catch (e: Throwable) {
                null
            }
        )
    }
}
