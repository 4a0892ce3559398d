package com.brarotro.conversations.sdk.internal.graphql.conversations.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.jvm.internal.Intrinsics

internal object AdapterUtils {
// Null-checks reader and adapters under the given parameter names, then builds the exception for the caller to throw.
internal fun illegalState(
    reader: JsonReader?,
    readerName: String,
    adapters: CustomScalarAdapters?,
    adaptersName: String,
    message: String,
): IllegalStateException {
    // Throws with the given parameter name when reader is null.
    Intrinsics.checkNotNullParameter(reader, readerName)
    // Throws when adapters is null. The exception built below is only returned, not thrown.
    Intrinsics.checkNotNullParameter(adapters, adaptersName)
    return IllegalStateException(
        message
    )
}
}
