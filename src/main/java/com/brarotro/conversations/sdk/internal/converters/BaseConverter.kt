package com.brarotro.conversations.sdk.internal.converters

import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

/**
 * Holds the shared Moshi instance that subclasses use to parse JSON strings and values from
 * GraphQL fragments.
 */
internal abstract class BaseConverter(val moshi: Moshi) {

    /**
     * Parses a GraphQL timestamp with the registered OffsetDateTime adapter; an unparseable value
     * becomes null instead of throwing.
     */
    protected fun String.parseOffsetDateTime(): OffsetDateTime? =
        runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(this) }.getOrNull()
}
