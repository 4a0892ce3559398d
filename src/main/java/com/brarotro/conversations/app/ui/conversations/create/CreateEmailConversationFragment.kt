/*
 * Hosts the email variant of conversation creation by rendering
 * CreateEmailConversationNavigationHost in a ComposeView under the app theme. It takes no
 * navigation arguments and has no call launching. Both of its callbacks go to the navigation
 * controller.
 */
package com.brarotro.conversations.app.ui.conversations.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.base.BaseFragment
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationNavigationHost
import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileTheme
import com.brarotro.conversations.app.utils.navigateSafely

class CreateEmailConversationFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ConversationsMobileTheme {
                // Back pops one destination. A finished conversation opens through the chat
                // deeplink action, with its arguments converted by toBundle.
                CreateEmailConversationNavigationHost(
                    onBack = { findNavController().navigateUp() },
                    openConversation = { findNavController().navigateSafely(R.id.goToConversationChatDeeplink, it.toBundle()) },
                )
            }
        }
    }
}
