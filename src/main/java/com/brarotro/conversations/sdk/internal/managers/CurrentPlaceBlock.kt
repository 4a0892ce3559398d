/*
 * Gets the device's current location once at high accuracy, then reverse-geocodes it through the
 * location manager into a Place in the given language.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.brarotro.conversations.sdk.exceptions.NoLocationException
import com.brarotro.conversations.sdk.internal.providers.FusedLocationClientProvider
import com.brarotro.conversations.sdk.models.location.Place
import kotlinx.coroutines.tasks.await

internal class CurrentPlaceBlock(
    private val repository: LocationManagerImpl,
    private val languageCode: String,
) {
    suspend operator fun invoke(): Place {
        // The provider must be a FusedLocationClientProvider or the cast throws. A null location
        // becomes NoLocationException before any reverse search runs.
        val location = (repository.locationProvider as FusedLocationClientProvider)
            .fusedLocationClient
            .getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                CancellationTokenSource().token,
            ).await() ?: throw NoLocationException()
        return repository.reverseSearch(location.latitude, location.longitude, languageCode)
    }
}
