/*
 * Keeps one DateTimeFormatter per thread: initialValue builds it on a thread's first get, and
 * later gets on that thread reuse it.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import java.time.format.DateTimeFormatter

/**
 * One formatter per thread for OffsetDateTime query values, with milliseconds and an offset
 * without a colon, for example 2024-01-31T10:15:30.000+0100.
 */
internal class DateFormatterHolder : ThreadLocal<DateTimeFormatter>() {
    override fun initialValue(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
}
