/*
 * Hosts the SDK's Compose email composer inside a Hilt-injected fragment. Navigation arguments
 * supply the conversation id and the email data. The injected SDK and the agent returned by
 * getAgent are bound into an EmailChatViewModelFactory. The composer receives that factory along
 * with the email data.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileTheme
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatViewModelFactory
import com.brarotro.conversations.sdk.ui.chat.email.compose.EmailMessageComposer

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class EmailMessageComposerForDataFragment : Hilt_EmailMessageComposerForDataFragment() {

    @Inject
    lateinit var getAgent: GetAgent

    @Inject
    lateinit var sdk: ConversationsMobile

    val args: EmailMessageComposerForDataFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // getAgent is invoked once each time the view is created. Its result stays fixed in this
        // factory for the composer's lifetime.
        val viewModelFactory = EmailChatViewModelFactory(
            requireContext().applicationContext,
            sdk,
            args.conversationId,
            getAgent(),
        )

        // ComposeView takes the fragment's context. The factory built above is captured by the
        // content lambda, so recomposition reuses it rather than rebuilding it.
        return ComposeView(requireContext()).apply {
            setContent {
                ConversationsMobileTheme {
                    EmailMessageComposer(
                        factory = viewModelFactory,
                        emailMessageData = args.emailMessageData,
                        // Closing returns to the setup screen this composer was opened from.
                        onNavBack = { findNavController().popBackStack(R.id.conversationSetupFragment, false) },
                    )
                }
            }
        }
    }
}
