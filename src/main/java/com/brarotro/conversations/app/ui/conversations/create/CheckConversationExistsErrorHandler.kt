/*
 * Sends any error from the conversation-exists check to the view model's emitError unchanged.
 */
package com.brarotro.conversations.app.ui.conversations.create

internal suspend fun CreateConversationViewModel.handleCheckConversationExistsError(e: Throwable) {
    when (e) {
        else -> emitError(e)
    }
}
