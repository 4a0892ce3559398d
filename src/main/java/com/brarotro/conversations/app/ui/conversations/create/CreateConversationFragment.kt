/*
 * Hosts the conversation-creation screen: it reads the navigation arguments and renders
 * CreateConversationScreen in a ComposeView under the app theme. The prefill values pass through
 * unchanged, and the callbacks go to the navigation controller or to activity launching.
 */
package com.brarotro.conversations.app.ui.conversations.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal.CreateConversationScreen
import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileTheme
import com.brarotro.conversations.app.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateConversationFragment : Hilt_CreateConversationFragment() {
    /**
     * Resolved lazily from the fragment's arguments on first read, which happens inside the
     * composition.
     */
    val args by navArgs<CreateConversationFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ConversationsMobileTheme {
                // A created conversation opens through the chat deeplink action with its arguments
                // converted by toBundle, startCall launches the Intent the screen supplies, and
                // onBack pops one destination.
                CreateConversationScreen(
                    openConversation = { findNavController().navigateSafely(R.id.goToConversationChatDeeplink, it.toBundle()) },
                    startCall = { startActivity(it) },
                    onBack = { findNavController().navigateUp() },
                    from = args.from,
                    to = args.to,
                    channel = args.channel,
                    templateId = args.templateId,
                    topic = args.topic,
                )
            }
        }
    }
}
