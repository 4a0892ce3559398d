/*
 * When entry message data is present, navigate() stores it in the shared view model with
 * SetEntryMessageData and then opens the composer graph. With null data it does nothing. Each call
 * with data pushes the composer graph again.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose

import androidx.navigation.NavHostController

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData

class EntryMessageNavigator(
    private val data: EmailMessageData?,
    private val model: EmailMessageSharedViewModel,
    private val controller: NavHostController,
) {
    fun navigate() {
        data?.let { data: EmailMessageData ->
            model.executeAction(EmailMessageSharedContract.Action.SetEntryMessageData(data))
            controller.navigate(EmailChatDestination.MessageComposerGraph.route)
        }
    }
}
