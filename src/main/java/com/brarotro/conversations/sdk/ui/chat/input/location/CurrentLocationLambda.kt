/*
 * Wraps the fragment's selectCurrentLocation call as a suspend handler that ignores its Unit
 * argument.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

internal class CurrentLocationLambda(
    private val fragment: SelectLocationDialogFragment,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) = with(fragment) {
        selectCurrentLocation()
    }
}
