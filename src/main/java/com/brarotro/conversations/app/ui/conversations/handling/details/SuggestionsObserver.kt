/*
 * Collects the view model's tag suggestions into a page submitter, and collectLatest cancels an
 * unfinished submit when newer data arrives.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import kotlinx.coroutines.flow.collectLatest

class SuggestionsObserver(
    private val dialog: EditConversationTagsDialog
) {

    suspend fun observe() {
        dialog.viewModel.tagSuggestions.collectLatest(SuggestionPageSubmitter(dialog)::submit)
    }
}
