/*
 * Declares place lookups by text query, by coordinates, and for the current position. Each takes a
 * language that defaults to the default Locale's language.
 */
package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.location.Place

import java.util.Locale

interface LocationManager {

    suspend fun search(
        query: String,
        language: String = Locale.getDefault().language
    ): List<Place>

    suspend fun reverseSearch(
        lat: Double,
        lon: Double,
        language: String = Locale.getDefault().language
    ): Place

    /**
     * Only this call returns a nullable Place, so callers must handle a missing result. The
     * Locale.getDefault().language default is evaluated on every call, so a locale change applies
     * to later calls.
     */
    suspend fun getCurrent(language: String = Locale.getDefault().language): Place?
}
