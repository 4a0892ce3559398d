package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.app.ui.conversations.handling.ConversationUpdatePermissions

internal suspend fun ConversationSetupViewModel.handleUpdateError(
    e: Throwable,
    isEnabled: ConversationUpdatePermissions,
) {
    // The error is reported first, then the permissions captured before the update are put back.
    handleError(e)
    // in case of an error enable conversation details ui state back to its initial value
    _enabled.value = isEnabled
}
