package com.brarotro.conversations.app.ui.conversations.handling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConversationHandlingFragment : Hilt_ConversationHandlingFragment() {
    /**
     * Required arguments; building them throws if conversationId, customerName or
     * conversationChannel is missing or null.
     */
    val args: ConversationHandlingFragmentArgs by navArgs()

    /**
     * Scoped to the conversation navigation graph, so this screen shares the same conversation
     * state with the other destinations in that graph.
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
            // The when covers every channel value it lists with no else branch, so a new
            // ConversationChannel value must be added here or this stops compiling.
            when (val channel = args.conversationChannel) {
                ConversationChannel.INSTAGRAM -> InstagramConversationHandlingScreen(
                    conversationViewModel = conversationViewModel, args.customerName
                )

                ConversationChannel.WHATSAPP -> WhatsappConversationHandlingScreen(
                    conversationViewModel = conversationViewModel, args.customerName
                )

                ConversationChannel.LINE -> LineConversationHandlingScreen(
                    conversationViewModel = conversationViewModel, args.customerName
                )

                ConversationChannel.VIBER -> ViberConversationHandlingScreen(
                    conversationViewModel = conversationViewModel, args.customerName
                )

                ConversationChannel.FACEBOOK_MESSENGER, ConversationChannel.APP_CHAT, ConversationChannel.WEBCHAT -> {
                    when {
                        // With channel configuration hidden, these channels get the preview
                        // screen; otherwise they get the default screen.
                        AppConstants.showChannelConfiguration.not() -> PreviewConversationHandlingScreen(
                            conversationViewModel = conversationViewModel, args.customerName,
                        )

                        else -> DefaultConversationHandlingScreen(
                            conversationViewModel = conversationViewModel,
                            customerName = args.customerName,
                            channel = channel,
                        )
                    }
                }

                ConversationChannel.EMAIL -> when {
                    // The channel check repeats the outer branch and is always true here, so only
                    // showEmailConfiguration decides between the email and default screens.
                    args.conversationChannel == ConversationChannel.EMAIL && AppConstants.showEmailConfiguration -> {
                        EmailConversationHandlingScreen(
                            conversationViewModel = conversationViewModel,
                            customerName = args.customerName,
                            channel = channel
                        )
                    }

                    else -> {
                        DefaultConversationHandlingScreen(
                            conversationViewModel = conversationViewModel,
                            customerName = args.customerName,
                            channel = channel,
                        )
                    }
                }
            }
        }
    }
}
