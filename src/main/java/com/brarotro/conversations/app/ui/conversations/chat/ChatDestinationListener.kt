/*
 * Watches navigation for the chat flow. When the new destination is none of the chat, handling,
 * email composer or conversation details graph destinations, it clears the session's active
 * conversation through the view model. When the chat destination opens for a conversation id other
 * than the view model's, it calls clearChatView.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.utils.matchesDestination

internal class ChatDestinationListener(
    private val viewModel: ConversationChatViewModel,
    private val clearChatView: () -> Unit,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        val chatFragment = destination.id == R.id.conversationChatFragment
        val handlingFragment = destination.id == R.id.conversationHandlingFragment
        val conversationDetailsFragment = matchesDestination(R.id.conversation_details_nav_graph, destination)
        val emailComposerFragment = destination.id == R.id.emailComposerForActionFragment
        if (!chatFragment && !handlingFragment && !conversationDetailsFragment && !emailComposerFragment) {
            viewModel.setConversationAsActive(null)
        }

        // Null arguments give null, which differs from the view model's id, so the view is cleared
        // in that case too. The lateinit conversationId must already be set, or this read throws.
        if (destination.id == R.id.conversationChatFragment &&
            viewModel.conversationId != arguments?.let { ConversationChatFragmentArgs.fromBundle(
                it
            ).conversationId }) {
            clearChatView()
        }
    }
}
