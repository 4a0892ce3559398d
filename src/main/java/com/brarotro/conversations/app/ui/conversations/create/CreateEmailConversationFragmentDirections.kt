/*
 * Mirrors CreateConversationFragmentDirections for the email screen: each function delegates to
 * the matching global action in MainNavGraphDirections.
 */
package com.brarotro.conversations.app.ui.conversations.create

import androidx.navigation.NavDirections
import com.brarotro.conversations.app.MainNavGraphDirections
import com.brarotro.conversations.sdk.models.messages.MessageChannel

class CreateEmailConversationFragmentDirections private constructor() {
    companion object {
        /**
         * The return type here is inferred from MainNavGraphDirections, while the other two
         * functions declare NavDirections.
         */
        fun goToAgentProfileDeeplink() = MainNavGraphDirections.goToAgentProfileDeeplink()

        fun goToConversationChatDeeplink(
        ): NavDirections = MainNavGraphDirections.goToConversationChatDeeplink()

        fun goToCreateConversationDeeplink(
            from: String? = null,
            to: String? = null,
            channel: MessageChannel? = null,
            templateId: String? = null,
            topic: String? = null
        ): NavDirections = MainNavGraphDirections.goToCreateConversationDeeplink(
            from, to, channel, templateId, topic
        )
    }
}
