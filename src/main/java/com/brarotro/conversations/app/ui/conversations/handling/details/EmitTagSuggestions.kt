/*
 * Pushes a page of tag suggestions into the view model's tag suggestion stream.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import androidx.paging.PagingData

private suspend fun ConversationDetailsViewModel.emitTagSuggestions(data: PagingData<TagUi>) {
    _tagSuggestions.emit(data)
}
