/*
 * Clears the loading flag. The edit permissions set at update start are left unchanged.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

internal fun ConversationSetupViewModel.markUpdateFinished() {
    _loading.value = false
}
