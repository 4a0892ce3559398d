/*
 * Fetches a Moshi adapter for a class with no qualifier annotations, passing fieldName through;
 * the object form forwards to the extension, so callers can use either.
 */
package com.brarotro.conversations.sdk.internal.api.models.agent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

fun <T> Moshi.createAdapter(type: Class<T>, fieldName: String, checkMessage: String): JsonAdapter<T?> =
    adapter<T?>(type, emptySet(), fieldName)

object MoshiAdapters {
    fun <T> createAdapter(moshi: Moshi, type: Class<T>, fieldName: String, checkMessage: String): JsonAdapter<T?> =
        moshi.createAdapter(type, fieldName, checkMessage)
}
