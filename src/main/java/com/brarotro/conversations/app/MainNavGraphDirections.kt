/*
 * Factories for the main graph's three deeplink actions; two carry no arguments and use
 * ActionOnlyNavDirections, while the create-conversation action wraps its five optional values.
 */
package com.brarotro.conversations.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brarotro.conversations.sdk.models.messages.MessageChannel

class MainNavGraphDirections private constructor() {
  companion object {
    public fun goToAgentProfileDeeplink(): NavDirections =
            ActionOnlyNavDirections(R.id.goToAgentProfileDeeplink)

    public fun goToConversationChatDeeplink(): NavDirections =
            ActionOnlyNavDirections(R.id.goToConversationChatDeeplink)

    /**
     * Every parameter defaults to null, so callers pass only what they have; null strings are
     * still written under their keys.
     */
    public fun goToCreateConversationDeeplink(
      from: String? = null,
      to: String? = null,
      channel: MessageChannel? = null,
      templateId: String? = null,
      topic: String? = null
    ): NavDirections = GoToCreateConversationDeeplinkDirections(from, to, channel, templateId,
            topic)
  }
}
