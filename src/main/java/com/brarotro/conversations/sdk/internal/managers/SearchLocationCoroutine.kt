/*
 * Searches for places that match a text query in a given language through the location service.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.location.Place
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class SearchLocationCoroutine(
    private val networkInterface: LocationManagerImpl,
    private val query: String,
    private val language: String
) {
    
    internal suspend fun run(): List<Place> {
        // The values 5, "json" and 1 are fixed on every call, and only query and language vary.
        return (networkInterface.communicator as ApiCommunicator).locationService.search(query, 5, "json", 1, language)
    }
}
