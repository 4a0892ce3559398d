/*
 * Formats an OffsetDateTime as a Retrofit query value with the formatter obtained from the holder,
 * giving null when the holder yields none.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import java.time.OffsetDateTime

import retrofit2.Converter

internal object OffsetSSSZQueryConverter : Converter<OffsetDateTime, String?> {

    override fun convert(value: OffsetDateTime): String? {
        return formatter.get()?.format(value)
    }

    private val formatter = DateFormatterHolder()
}
