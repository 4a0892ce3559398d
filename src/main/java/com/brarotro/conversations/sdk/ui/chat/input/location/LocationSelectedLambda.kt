/*
 * Forwards a place to the view model's selectLocation and leaves all further handling to the view
 * model.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import com.brarotro.conversations.sdk.models.location.Place

internal class LocationSelectedLambda(
    private val fragment: SelectLocationDialogFragment,
) : suspend (Place) -> Unit {
    override suspend fun invoke(place: Place) = with(fragment) {
        viewModel.selectLocation(place)
    }
}
