/*
 * Reports a failed conversation update through the shared error handler, then replaces the enabled
 * state with the permissions passed in.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import com.brarotro.conversations.app.ui.conversations.handling.ConversationUpdatePermissions

private suspend fun ConversationDetailsViewModel.handleUpdateError(
    e: Throwable,
    isEnabled: ConversationUpdatePermissions,
) {
    handleError(e)
    _enabled.value = isEnabled
}
