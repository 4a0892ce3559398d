/*
 * Drops the view model's reference to its notes job by nulling it.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

private fun EmailMessagesViewModel.dropdownContentLambda() {
    notesJob = null
}
