/*
 * Builds bottom-sheet data for an email or a draft message and stores it in view model state. The
 * data pairs the actions the view model allows with the queue senders.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal suspend fun menuItemContentLambda(
    message: ChatItem.Message,
    viewModel: EmailMessagesViewModel,
    graphql: ConversationGraphql?,
) {
    val data = when (message) {
        is ChatItem.Message.Email -> {
            // Email actions depend on the message itself; draft actions below use only graphql and
            // the agent.
            val actions = viewModel.buildEmailActions(message, graphql, viewModel.agent)
            val senders = viewModel.queueSendersDelegate.getQueueSenders()
            EmailActionsBottomSheetData.Email(
                message = message,
                actions = actions,
                queueSenders = senders,
            )
        }
        is ChatItem.Message.EmailDraft -> {
            val actions = viewModel.buildDraftActions(graphql, viewModel.agent)
            val senders = viewModel.queueSendersDelegate.getQueueSenders()
            EmailActionsBottomSheetData.Draft(
                message = message,
                actions = actions,
                queueSenders = senders,
            )
        }
        else -> null
    }
    // Other message kinds leave the state unchanged, so any earlier sheet data stays in place.
    if (data != null) {
        viewModel.updateState { copy(emailActionsBottomSheetData = data) }
    }
}
