/*
 * Builds the navigation actions available from the conversations list. The search and
 * create-conversation directions carry arguments and are built by unnamed. The deeplink variants
 * delegate to MainNavGraphDirections. The internal and email creation actions take no arguments,
 * so they are plain ActionOnlyNavDirections on their action ids.
 */
package com.brarotro.conversations.app.ui.conversations.list

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.MainNavGraphDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.sdk.models.messages.MessageChannel

@StabilityInferred(parameters = 1)
class ConversationsFragmentDirections private constructor() {
  public companion object {
    public fun goToConversationsSearch(view: NavDrawerView): NavDirections =
        unnamed.GoToConversationsSearch(view)

    /**
     * Every parameter defaults to null, so a call with no arguments is valid. The values are
     * forwarded unchanged in the order from, to, channel, templateId, topic.
     */
    public fun goToCreateConversation(
      from: String? = null,
      to: String? = null,
      channel: MessageChannel? = null,
      templateId: String? = null,
      topic: String? = null,
    ): NavDirections = unnamed.GoToCreateConversation(from, to, channel, templateId, topic)

    /**
     * Takes the same parameters as goToCreateConversation but forwards them by name to the main
     * graph's deeplink action.
     */
    public fun goToCreateConversationDeeplink(
      from: String? = null,
      to: String? = null,
      channel: MessageChannel? = null,
      templateId: String? = null,
      topic: String? = null,
    ): NavDirections = MainNavGraphDirections.goToCreateConversationDeeplink(from = from, to = to,
        channel = channel, templateId = templateId, topic = topic)

    public fun goToCreateInternalConversation(): NavDirections =
        ActionOnlyNavDirections(R.id.goToCreateInternalConversation)

    public fun goToCreateEmailConversation(): NavDirections =
        ActionOnlyNavDirections(R.id.goToCreateEmailConversation)

    public fun goToConversationChatDeeplink(): NavDirections =
        MainNavGraphDirections.goToConversationChatDeeplink()

    public fun goToAgentProfileDeeplink(): NavDirections =
        MainNavGraphDirections.goToAgentProfileDeeplink()
  }
}
