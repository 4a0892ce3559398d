/*
 * Replaces the search view's suggestion data with the latest list of places.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import com.brarotro.conversations.sdk.models.location.Place

internal class SuggestionsUpdateLambda(
    private val fragment: SelectLocationDialogFragment,
) : suspend (List<Place>) -> Unit {
    /**
     * The search view's suggestions adapter must already be a LocationCursorAdapter for this cast
     * to succeed.
     */
    override suspend fun invoke(suggestions: List<Place>) {
        (fragment.binding.searchView.suggestionsAdapter as LocationCursorAdapter)
            .data = suggestions
    }
}
