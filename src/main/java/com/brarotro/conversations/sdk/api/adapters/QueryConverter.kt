/*
 * Gives Retrofit a string form for OffsetDateTime arguments, with millisecond precision and an
 * offset written without a colon, and leaves every other type to Retrofit's other converters.
 */
package com.brarotro.conversations.sdk.api.adapters

import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal class QueryConverter : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // The match is on the exact type, so only a parameter declared as plain OffsetDateTime is
        // handled here.
        return if (type == OffsetDateTime::class.java) {
            // OffsetDateTime query values use a pattern with milliseconds
            OffsetSSSZConverter
        } else {
            // The base factory returns null, which tells Retrofit to try its other converters for
            // this type.
            super.stringConverter(type, annotations, retrofit)
        }
    }

    // DateTimeFormatter is kept per thread in a ThreadLocal.
    object OffsetSSSZConverter : Converter<OffsetDateTime, String> {

        private val formatterHolder = object : ThreadLocal<DateTimeFormatter>() {

            override fun initialValue(): DateTimeFormatter {
                // SSS always writes three fraction digits and drops any finer precision. Z writes
                // the offset as +0200 or +0000, without a colon, unlike the ISO_OFFSET_DATE_TIME
                // form used in OffsetDateTimeAdapter.
                val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
                return DateTimeFormatter.ofPattern(pattern)
            }

        }

        override fun convert(value: OffsetDateTime): String? {
            return formatterHolder.get()?.format(value)
        }

    }

}
