/*
 * Wraps LocationManager lookups (text search, reverse geocoding, current position) and rewrites
 * each returned place's display name into a compact address line. It also holds the user's chosen
 * place in a StateFlow. getCurrent asks for location permissions before it reads the position.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import android.Manifest
import androidx.lifecycle.ViewModel
import com.brarotro.conversations.common.utils.isLocationPermissionGranted
import com.brarotro.conversations.sdk.exceptions.PermissionsNotGrantedException
import com.brarotro.conversations.sdk.managers.LocationManager
import com.brarotro.conversations.sdk.models.location.Place
import com.brarotro.conversations.sdk.ui.providers.PermissionProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Searches locations and exposes the currently selected location place.
 */
internal class LocationViewModel(private val locationManager: LocationManager) : ViewModel() {

    private val _selectedLocation = MutableStateFlow<Place?>(null)

    /**
     * Currently selected location.
     */
    val selectedLocation = _selectedLocation.asStateFlow()

    /**
     * Builds the display name from the street part, the neighbourhood and the
     * postcode/town/state/country part, shortening it when it gets longer than 96 characters.
     */
    private fun improveLocationName(place: Place): Place {
        // Street part, for example road "Main St", number "5" and no building or landuse, gives
        // "Main St 5". Blank pieces leave extra spaces, which are trimmed and collapsed.
        val addr1 = listOf(
            place.address?.road.orEmpty(),
            place.address?.houseNumber.orEmpty(),
            place.address?.building ?: place.address?.landuse.orEmpty()
        ).joinToString(" ").trim().replace(Regex(" +"), " ")

        val addr2 = listOf(
            place.address?.postcode.orEmpty(),
            place.address?.town ?: place.address?.cityDistrict ?: place.address?.city.orEmpty(),
            place.address?.state ?: place.address?.region.orEmpty(),
            place.address?.country ?: place.address?.countryCode.orEmpty()
        ).joinToString(" ").trim().replace(Regex(" +"), " ")

        // The neighbourhood is used, with the suburb as the fallback.
        val addr0 = place.address?.neighbourhood ?: place.address?.suburb.orEmpty()

        // These joined lengths are used only to pick the layout below; they contain no separators.
        val addr12 = addr1 + addr2
        val addr102 = addr1 + addr0 + addr2

        val mergedName = when {
            // With a 60-character street part and a 40-character tail, the sum is 100 and over 96,
            // so the first 49 and last 49 characters are kept and the neighbourhood is dropped.
            addr12.length > 96 -> "${addr1.take(49)}, ${addr2.takeLast(49)}"
            // With parts of 30, 40 and 40 characters, the street and tail sum to 70, so the
            // neighbourhood is cut to 96 - 70 = 26 characters.
            addr102.length > 96 -> "$addr1, ${addr0.take(96-addr12.length)}, $addr2"
            else -> "$addr1, $addr0, $addr2"
        }.replace(", , ", ", ")

        return place.copy(
            displayName = mergedName.let {
                var result = it
                // An empty street part leaves a leading ", ", which is stripped repeatedly.
                while (result.startsWith(", ")) {
                    result = result.removePrefix(", ")
                }
                result
            }
        )
    }

    suspend fun search(query: String): List<Place> {
        // Every search result gets the rewritten display name.
        return locationManager.search(query).map { place ->
            improveLocationName(place)
        }
    }

    /**
     * @throws PermissionsNotGrantedException If a location permission is not granted
     */
    @Throws(PermissionsNotGrantedException::class)
    suspend fun getCurrent(permissionProvider: PermissionProvider): Place? {
        val requiredPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Coarse and fine location are requested together.
        permissionProvider.requestPermission(requiredPermissions).also { result ->
            if (!result.isLocationPermissionGranted()) {
                // The exception names the first permission in the result that was not granted.
                throw PermissionsNotGrantedException(result.first { !it.granted }.permission)
            }
        }

        // The location is only fetched after the permission check has passed; the manager gives
        // null when there is no current location.
        return locationManager.getCurrent()?.let { improveLocationName(it) }
    }

    suspend fun reverseSearch(lat: Double, lon: Double): Place {
        return improveLocationName(locationManager.reverseSearch(lat, lon))
    }

    /**
     * Emits the provided place as the selected location.
     */
    suspend fun selectLocation(place: Place?) {
        // StateFlow ignores a value equal to the current one, so reselecting an equal place does
        // not notify collectors.
        _selectedLocation.emit(place)
    }

    override fun onCleared() {
        super.onCleared()
        // A later factory create without a newly set manager falls back to the SDK's own manager.
        LocationViewModelFactory.clear()
    }
}
