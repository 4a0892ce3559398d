/*
 * Lists the navigation actions leaving the related-conversations screen; the only action opens the
 * conversation chat with a required id and nine optional details, each null by default. It builds
 * a NavDirections value and passes every argument straight through, so callers decide what to
 * pre-fill.
 */
package com.brarotro.conversations.app.ui.conversations.handling.related

import androidx.navigation.NavDirections
import com.brarotro.conversations.app.models.EmptyConversationData
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.chat.input.SocialDirectMessageData
import unnamed.GoToConversationChatDirections

/**
 * The private constructor means there is no instance; the action is reached through the companion
 * only.
 */
class ConversationsRelatedFragmentDirections private constructor() {
    companion object {
        /**
         * Arguments are passed by position, so their order must match
         * GoToConversationChatDirections; swapping same-typed ones such as customerName,
         * assignedAgentId and templateId would compile and silently exchange the values.
         */
        fun goToConversationChat(
            conversationId: String,
            customerName: String? = null,
            conversationChannel: ConversationChannel? = null,
            conversationStatus: ConversationStatus? = null,
            conversationPriority: Priority? = null,
            emptyConversationData: EmptyConversationData? = null,
            assignedAgentId: String? = null,
            socialDirectMessageData: SocialDirectMessageData? = null,
            emptyEmailConversationData: EmailMessageData? = null,
            templateId: String? = null
        ): NavDirections = GoToConversationChatDirections(
            conversationId,
            customerName,
            conversationChannel,
            conversationStatus,
            conversationPriority,
            emptyConversationData,
            assignedAgentId,
            socialDirectMessageData,
            emptyEmailConversationData,
            templateId
        )
    }
}
