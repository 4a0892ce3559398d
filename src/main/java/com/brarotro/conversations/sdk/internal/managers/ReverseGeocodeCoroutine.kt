package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.location.Place
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class ReverseGeocodeCoroutine (
    private val networkInterface: LocationManagerImpl,
    private val latitude: Double,
    private val longitude: Double,
    private val language: String
) {
    /**
     * Requests the reverse lookup in "json" format; the cast fails unless the communicator is a
     * ApiCommunicator.
     */
    internal suspend fun run(): Place {
        return (networkInterface.communicator as ApiCommunicator).locationService.reverse(latitude, longitude, "json", language)
    }
}
