package com.brarotro.conversations.sdk.internal.converters

import com.squareup.moshi.Moshi

/**
 * Holds the shared Moshi instance that subclasses use to parse JSON strings and values from
 * GraphQL fragments.
 */
internal abstract class BaseConverter(val moshi: Moshi)
