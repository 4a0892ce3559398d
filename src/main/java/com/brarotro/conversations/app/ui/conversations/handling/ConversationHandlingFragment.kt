/*
 * Hosts the conversation handling Compose screen inside a fragment. It passes the navigation
 * arguments, and a view model shared across the conversation navigation graph, into the screen.
 * The screen's back and navigate callbacks are routed to this fragment's NavController.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingScreen
import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileTheme
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel
import com.brarotro.conversations.app.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConversationHandlingFragment : Hilt_ConversationHandlingFragment() {
    /**
     * The arguments are read lazily from the fragment's arguments bundle through fromBundle. A
     * missing or null argument therefore throws when the screen is first composed, not when the
     * fragment is created.
     */
    val args: ConversationHandlingFragmentArgs by navArgs()

    /**
     * This view model is scoped to the conversation_nav_graph back stack entry, so every fragment
     * in that graph gets the same instance. The graph must be on the back stack when this property
     * is first read.
     */
    val conversationViewModel: CurrentConversationViewModel by hiltNavGraphViewModels(
        R.id.conversation_nav_graph,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            ConversationsMobileTheme {
                // onBack pops to the previous destination. Forward navigation is handed to
                // navigateSafely with whatever directions the screen supplies.
                ConversationHandlingScreen(
                    conversationViewModel = conversationViewModel,
                    conversationId = args.conversationId,
                    customerName = args.customerName,
                    channel = args.conversationChannel,
                    onBack = { findNavController().navigateUp() },
                    onNavigate = { directions -> findNavController().navigateSafely(directions) },
                )
            }
        }
    }
}
