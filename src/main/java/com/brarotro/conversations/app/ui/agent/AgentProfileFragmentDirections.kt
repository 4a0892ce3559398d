/*
 * Exposes the three deeplink navigation actions available from the agent profile screen, each
 * delegating to MainNavGraphDirections. The private constructor leaves only the companion
 * functions usable.
 */
package com.brarotro.conversations.app.ui.agent

import androidx.navigation.NavDirections
import com.brarotro.conversations.app.MainNavGraphDirections
import com.brarotro.conversations.sdk.models.messages.MessageChannel

class AgentProfileFragmentDirections private constructor() {
  companion object {
    fun goToAgentProfileDeeplink(): NavDirections = MainNavGraphDirections.goToAgentProfileDeeplink()

    fun goToConversationChatDeeplink(): NavDirections =
        MainNavGraphDirections.goToConversationChatDeeplink()

    /**
     * Every argument defaults to null, so callers pass only the fields they have.
     */
    fun goToCreateConversationDeeplink(
      from: String? = null,
      to: String? = null,
      channel: MessageChannel? = null,
      templateId: String? = null,
      topic: String? = null
    ): NavDirections = MainNavGraphDirections.goToCreateConversationDeeplink(from, to, channel, templateId, topic)
  }
}
