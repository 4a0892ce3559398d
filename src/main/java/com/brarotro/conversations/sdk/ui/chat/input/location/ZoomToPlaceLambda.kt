/*
 * Zooms the map to a given place, or falls back to selecting the current location when no place is
 * given.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import com.google.android.gms.maps.GoogleMap
import com.brarotro.conversations.sdk.models.location.Place

internal class ZoomToPlaceLambda(
    private val fragment: SelectLocationDialogFragment,
    private val map: GoogleMap?,
) : suspend (Place?) -> Unit {
    override suspend fun invoke(place: Place?) = with(fragment) {
        // A null place zooms nothing and hands off to selectCurrentLocation instead.
        if (place == null) {
            selectCurrentLocation()
            return@with
        }

        binding.currentLocationButton.isEnabled = true
        // The !! assertion requires the map to be non-null whenever a non-null place arrives.
        zoomToPlace(place, map!!)
    }
}
