/*
 * Sets the loading flag back to false, undoing startUpdateLoading.
 */
package com.brarotro.conversations.app.ui.conversations.handling

internal fun ConversationHandlingViewModel.stopUpdateLoading() {
    loadingChannel.value = false
}
