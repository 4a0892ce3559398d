/*
 * Clears the loading flag only; update permissions are left as they are.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

private fun ConversationDetailsViewModel.markUpdateFinished() {
    _loading.value = false
}
