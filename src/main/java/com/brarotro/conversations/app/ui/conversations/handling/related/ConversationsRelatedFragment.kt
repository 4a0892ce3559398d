/*
 * Shows the conversations related to one parent conversation as a paged list, from which the agent
 * can open any item in chat or link it to the parent. The parent id comes from the navigation
 * arguments and is also handed to a view model shared across the conversation navigation graph,
 * whose conversation status is passed to the adapter. Paged data is collected only while the view
 * is at least started, and each link event from the view model refreshes the adapter.
 */
package com.brarotro.conversations.app.ui.conversations.handling.related

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brarotro.conversations.app.ui.conversations.BaseConversationsListFragment
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class ConversationsRelatedFragment :
    BaseConversationsListFragment<ConversationsRelatedViewModel>(ConversationsRelatedViewModel::class) {
    private val args: ConversationsRelatedFragmentArgs by navArgs()

    /**
     * Scoped to the conversation navigation graph, so screens in that graph share one instance.
     */
    private val conversationViewModel: CurrentConversationViewModel by hiltNavGraphViewModels(
        com.brarotro.conversations.app.R.id.conversation_nav_graph
    )

    /**
     * Built on first access, so the parent status is read once at that moment and later status
     * changes do not reach the adapter.
     */
    override val conversationAdapter: ConversationRelatedAdapter by lazy {
        createConversationAdapter()
    }

    /**
     * A null parent status falls back to OPEN; an add click links the clicked item to the parent
     * id from the arguments.
     */
    private fun createConversationAdapter(): ConversationRelatedAdapter =
        ConversationRelatedAdapter(
            onConversationClick = { navigateToChat(it) },
            onAddClick = {
                viewModel.linkConversation(
                    args.conversationId,
                    it
                )
            },
            parentConvStatus = conversationViewModel.conversation.status
                ?: ConversationStatus.OPEN
        )

    private fun onLinkCreated() {
        conversationAdapter.refresh()
    }

    override fun navigateToChat(args: ConversationArguments) {
        // The unnamed null fills the sixth parameter by position, so it must stay between priority
        // and assignedAgentId.
        findNavController().navigateSafely(
            ConversationsRelatedFragmentDirections.goToConversationChat(
                conversationId = args.id,
                customerName = args.customerName,
                conversationChannel = args.channel,
                conversationStatus = args.status,
                conversationPriority = args.priority,
                null,
                assignedAgentId = args.agentId
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        conversationViewModel.conversationId = args.conversationId

        binding.toolbar.setTitle(getString(R.string.related_conversations))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, calling fetchConversations
            // again each time.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a pending submitData when newer paging data arrives.
                viewModel.fetchConversations(args.conversationId).collectLatest {
                    conversationAdapter.submitData(it)
                }
            }
        }

        (viewModel.linkAdded.onEach {
                // Reloads the list so a newly linked conversation shows its changed state.
                onLinkCreated()
            }).launchWithLifecycle()
    }
}
