/*
 * Sets loading to true and replaces the edit permissions with ConversationUpdatePermissions(false)
 * while an update runs.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.app.ui.conversations.handling.ConversationUpdatePermissions

internal fun ConversationSetupViewModel.markUpdateStarted() {
    _loading.value = true
    _enabled.value = ConversationUpdatePermissions(false)
}
