/*
 * Converts each search text change from CharSequence to String and forwards it to the fragment's
 * view model.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

internal class SearchQueryObserver(
    private val fragment: MacrosDialogFragment,
) {

    suspend operator fun invoke(query: CharSequence) {
        fragment.viewModel.onSearchQueryChanged(query.toString())
    }
}
