/*
 * After a failed update, passes the error to handleError and then restores the given permission
 * state.
 */
package com.brarotro.conversations.app.ui.conversations.handling

internal suspend fun ConversationHandlingViewModel.handleUpdateError(e: Throwable, isEnabled: PermissionState) {
    handleError(e)
    permissionsChannel.value = isEnabled
}
