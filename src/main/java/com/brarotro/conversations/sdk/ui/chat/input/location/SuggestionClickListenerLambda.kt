/*
 * Feeds suggestion clicks from the search view into a producer scope and removes the listener once
 * that scope closes.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SuggestionClickListenerLambda(
    private val fragment: SelectLocationDialogFragment,
) : suspend (ProducerScope<*>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<*>) = with(fragment) {
        // this@with is the fragment, which the listener receives along with the scope.
        binding.searchView.setOnSuggestionListener(SuggestionClickListener(this@with, scope))
        // Suspends until the scope closes, then clears the suggestion listener so clicks no longer
        // reach the closed scope.
        scope.awaitClose {
            binding.searchView.setOnSuggestionListener(null)
        }
    }
}
