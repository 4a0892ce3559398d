/*
 * Answers location lookups by running each request inside withDispatcher from BaseManager. Each
 * call hands this manager to a per-call helper that gets the current place, reverse-geocodes
 * coordinates or searches by text.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.location.Place
import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.internal.providers.ProviderEvents
import com.brarotro.conversations.sdk.managers.LocationManager

internal class LocationManagerImpl(
    internal val communicator: CommunicationConfig,
    internal val locationProvider: ProviderEvents
) : BaseManager(), LocationManager {

    override suspend fun getCurrent(language: String): Place? = run {
        withDispatcher {
            // The helper is invoked as a function, and its result passes through as a nullable
            // Place.
            CurrentPlaceBlock(this, language)()
        }
    }

    override suspend fun reverseSearch(
        lat: Double,
        lon: Double,
        language: String
    ): Place = withDispatcher {
        ReverseGeocodeCoroutine(this, lat, lon, language).run()
    }

    override suspend fun search(query: String, language: String): List<Place> =
        withDispatcher {
            SearchLocationCoroutine(this, query, language).run()
        }
}
