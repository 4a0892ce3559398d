/*
 * Starts a tag search in the view model with the typed text and the dialog's currently selected
 * tags.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

class TagSearchEmitter(
    private val dialog: EditConversationTagsDialog
) {

    suspend fun emit(text: CharSequence) {
        dialog.viewModel.searchTags(text.toString(), dialog.selectedTags)
    }
}
