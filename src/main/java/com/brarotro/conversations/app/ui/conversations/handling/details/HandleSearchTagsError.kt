/*
 * Routes a tag search failure to the view model's shared error handling.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

private suspend fun ConversationDetailsViewModel.handleSearchTagsError(e: Throwable) {
    handleError(e)
}
