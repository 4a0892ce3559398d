/*
 * Feeds submitted search-view queries into a producer scope through a SubmittedQueryListener for
 * as long as the scope stays open.
 */
package com.brarotro.conversations.sdk.ui.chat.input.location

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SearchQueryListenerLambda(
    private val fragment: SelectLocationDialogFragment,
) : suspend (ProducerScope<*>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<*>) = with(fragment) {
        binding.searchView.setOnQueryTextListener(SubmittedQueryListener(scope))
        // awaitClose suspends until the scope closes or is cancelled, then removes the listener so
        // the search view stops pushing into the closed scope.
        scope.awaitClose {
            binding.searchView.setOnQueryTextListener(null)
        }
    }
}
