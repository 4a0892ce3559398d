/*
 * Exposes the navigation actions available from the conversation search screen as NavDirections
 * factories in a companion object, with a private constructor so the class is never instantiated.
 * The three deeplink actions return whatever MainNavGraphDirections builds. goToConversationChat
 * wraps its arguments in a GoToConversationChat.
 */
package com.brarotro.conversations.app.ui.conversations.search

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.MainNavGraphDirections
import com.brarotro.conversations.app.models.EmptyConversationData
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.input.SocialDirectMessageData
import unnamed.GoToConversationChat

@StabilityInferred(parameters = 1)
public class ConversationsSearchFragmentDirections private constructor() {
  public companion object {
    public fun goToAgentProfileDeeplink(): NavDirections =
        MainNavGraphDirections.goToAgentProfileDeeplink()

    /**
     * Arguments are passed positionally, so their order must match GoToConversationChat's
     * constructor. Only conversationId is required, and every other argument defaults to null.
     */
    public fun goToConversationChat(
      conversationId: String,
      customerName: String? = null,
      conversationChannel: ConversationChannel? = null,
      conversationStatus: ConversationStatus? = null,
      conversationPriority: Priority? = null,
      emptyConversationData: EmptyConversationData? = null,
      assignedAgentId: String? = null,
      socialDirectMessageData: SocialDirectMessageData? = null
    ): NavDirections = GoToConversationChat(conversationId, customerName, conversationChannel,
        conversationStatus, conversationPriority, emptyConversationData, assignedAgentId,
        socialDirectMessageData)

    public fun goToConversationChatDeeplink(): NavDirections =
        MainNavGraphDirections.goToConversationChatDeeplink()

    /**
     * All five fields are optional and are forwarded unchanged, in this order.
     */
    public fun goToCreateConversationDeeplink(
      from: String? = null,
      to: String? = null,
      channel: MessageChannel? = null,
      templateId: String? = null,
      topic: String? = null
    ): NavDirections = MainNavGraphDirections.goToCreateConversationDeeplink(from, to, channel,
        templateId, topic)
  }
}
