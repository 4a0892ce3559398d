/*
 * Sets loading to true and resets permissions to PermissionState(false) as an update begins.
 */
package com.brarotro.conversations.app.ui.conversations.handling

internal fun ConversationHandlingViewModel.startUpdateLoading() {
    loadingChannel.value = true
    permissionsChannel.value = PermissionState(false)
}
