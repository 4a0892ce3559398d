/*
 * Passes each received place to the view model's selectLocation without any filtering or
 * transformation.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import com.brarotro.conversations.sdk.models.location.Place

internal class PlaceSelectedLambda(
    private val fragment: SelectLocationDialogFragment,
) : suspend (Place) -> Unit {
    override suspend fun invoke(place: Place) = with(fragment) {
        viewModel.selectLocation(place)
    }
}
