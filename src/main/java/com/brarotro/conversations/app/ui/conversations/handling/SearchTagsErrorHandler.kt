/*
 * Sends errors from tag searches to the view model's shared handleError.
 */
package com.brarotro.conversations.app.ui.conversations.handling

internal suspend fun ConversationHandlingViewModel.handleSearchTagsError(e: Throwable) {
    handleError(e)
}
