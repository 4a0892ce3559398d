package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql

/**
 * Sends the current conversation to the view model for action sheet updates.
 */
internal class ActionSheetUpdater(private val viewModel: EmailMessagesViewModel) {

    /**
     * Called once per distinct conversation from the view state, so identical consecutive
     * conversations do not trigger updates.
     */
    internal suspend operator fun invoke(conversation: ConversationGraphql?) {
        viewModel.executeAction(EmailMessagesContract.Action.UpdateActionSheet(conversation))
    }
}
