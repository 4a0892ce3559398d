/*
 * Resolves map coordinates to a Place by calling the view model's reverseSearch.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import com.google.android.gms.maps.model.LatLng
import com.brarotro.conversations.sdk.models.location.Place

internal class ReverseGeocodeLambda(
    private val fragment: SelectLocationDialogFragment,
) : suspend (LatLng) -> Place {
    override suspend fun invoke(latLng: LatLng): Place = with(fragment) {
        // The LatLng is split into latitude and longitude, and the view model's result is returned
        // unchanged.
        val location = viewModel.reverseSearch(latLng.latitude, latLng.longitude)
        return location
    }
}
