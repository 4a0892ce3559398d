/*
 * Flags an update as in progress by setting loading and switching update permissions off.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import com.brarotro.conversations.app.ui.conversations.handling.ConversationUpdatePermissions

private fun ConversationDetailsViewModel.markUpdateStarted() {
    _loading.value = true
    _enabled.value = ConversationUpdatePermissions(false)
}
