/*
 * Triggers a tag download and discards any result the call returns.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

private suspend fun ConversationDetailsViewModel.fetchTags() {
    downloadTags.invoke()
}
