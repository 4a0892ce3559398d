/*
 * Builds the navigation actions that the chat screen can fire. Each one is a NavDirections holding
 * the conversation id and the extra values needed by the handling screen, the conversation details
 * graph or the email composer. The private constructor leaves the companion functions as the only
 * entry point. Each function passes its parameters by name to the matching action class and adds
 * no defaults or checks.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import androidx.navigation.NavDirections
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailBottomSheetAction
import unnamed.GoToConversationDetailsAction
import unnamed.GoToConversationHandlingDirections
import unnamed.GoToEmailComposerForActionAction

class ConversationChatFragmentDirections private constructor() {
    companion object {
        fun goToConversationHandling(
            conversationId: String,
            customerName: String,
            conversationChannel: ConversationChannel,
        ): NavDirections =
            GoToConversationHandlingDirections(
                conversationId = conversationId,
                customerName = customerName,
                conversationChannel = conversationChannel,
            )

        fun goToConversationDetails(conversationId: String, customerName: String): NavDirections =
            GoToConversationDetailsAction(
                conversationId = conversationId,
                customerName = customerName,
            )

        fun goToEmailComposerForAction(conversationId: String, messageId: String, action: EmailBottomSheetAction): NavDirections =
            GoToEmailComposerForActionAction(
                conversationId = conversationId,
                messageId = messageId,
                action = action,
            )
    }
}
