/*
 * Turns a chosen place into a Location dialog event and then closes the dialog.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import com.brarotro.conversations.sdk.models.location.Place

internal class LocationEventLambda(
    private val fragment: SelectLocationDialogFragment,
) : suspend (Unit, Place) -> Unit {
    override suspend fun invoke(unit: Unit, place: Place) = with(fragment) {
        // The event is emitted before dismiss runs, so it goes out while the dialog is still
        // showing.
        emitEvent(LocationDialogEvent.Location(place))
        dismiss()
    }
}
