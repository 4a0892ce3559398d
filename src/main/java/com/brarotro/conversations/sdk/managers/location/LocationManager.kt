package com.brarotro.conversations.sdk.managers.location

import com.brarotro.conversations.sdk.models.location.Place
import java.util.Locale
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider

/**
 * Provides methods which can be used for location related operations.
 */
interface LocationManager {
    /**
     * Retrieves current location with provided language.
     * Reverse search is being done on acquired location
     *
     * @param permissionProvider [PermissionProvider] used for requesting location permission
     * @param language optional param that represents language to be used when returning place.
     */
    suspend fun getCurrent(permissionProvider: PermissionProvider, language: String = Locale.getDefault().language): Place

    /**
     * Reverse search place using provided lat and long, the result is provided using provided language.
     *
     * @param lat latitude
     * @param lon longitude
     * @param language optional param that represents language to be used when returning place.
     *
     */
    suspend fun reverseSearch(lat: Double, lon: Double, language: String = Locale.getDefault().language): Place

    /**
     * Search place using provided query string, the result is provided using provided language.
     *
     * @param query text that represents query string to be searched for places.
     * @param language optional param that represents language to be used when returning place.
     *
     */
    suspend fun search(query: String, language: String = Locale.getDefault().language): List<Place>
}
