/*
 * Shows the email composer for one message action inside a Compose view. The conversation id,
 * message id and action come from this fragment's navigation arguments. The conversation id goes
 * into an EmailChatViewModelFactory together with the application context, the injected SDK and
 * the current agent from GetAgent. The composer receives the factory, message id and action, and
 * backing out of it navigates up. Hilt fills the injected fields before onCreateView reads them.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatViewModelFactory
import com.brarotro.conversations.sdk.ui.chat.email.compose.EmailMessageComposer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EmailMessageComposerForActionFragment : Hilt_EmailMessageComposerForActionFragment() {

    val args: EmailMessageComposerForActionFragmentArgs by navArgs()

    @Inject
    lateinit var getAgent: GetAgent

    @Inject
    lateinit var sdk: ConversationsMobile

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val appContext = requireContext().applicationContext
        val viewModelFactory = EmailChatViewModelFactory(
            appContext = appContext,
            sdk = sdk,
            conversationId = args.conversationId,
            agent = getAgent()
        )
        // Each time the view is created, a new factory is built, so the agent is read again.
        return ComposeView(requireContext()).apply {
            setContent {
                EmailMessageComposer(
                    factory = viewModelFactory,
                    messageId = args.messageId,
                    action = args.action,
                    onNavBack = { findNavController().navigateUp() }
                )
            }
        }
    }
}
