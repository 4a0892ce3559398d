/*
 * Gives the create-conversation screen the three global deeplink actions of the main navigation
 * graph, delegating each one straight to MainNavGraphDirections.
 */
package com.brarotro.conversations.app.ui.conversations.create

import androidx.navigation.NavDirections
import com.brarotro.conversations.app.MainNavGraphDirections
import com.brarotro.conversations.sdk.models.messages.MessageChannel

/**
 * The private constructor leaves only the companion functions usable.
 */
class CreateConversationFragmentDirections private constructor() {
  companion object {
    fun goToAgentProfileDeeplink(): NavDirections =
        MainNavGraphDirections.goToAgentProfileDeeplink()

    fun goToConversationChatDeeplink(): NavDirections =
        MainNavGraphDirections.goToConversationChatDeeplink()

    /**
     * The five prefill values pass through in order and all default to null.
     */
    fun goToCreateConversationDeeplink(
        from: String? = null,
        to: String? = null,
        channel: MessageChannel? = null,
        templateId: String? = null,
        topic: String? = null,
    ): NavDirections = MainNavGraphDirections.goToCreateConversationDeeplink(from, to, channel,
        templateId, topic)
  }
}
