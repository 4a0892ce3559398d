/*
 * Shows one customer's conversation history as a paged list, reusing the base conversations list
 * screen. The navigation arguments supply the customer id, customer name and conversation id,
 * which go to the view model's fetchConversations. The paging data it produces is fed into the
 * base class's adapter. Tapping an entry opens its chat through a deeplink action, with the
 * entry's details bundled as chat arguments.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.history

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.conversations.BaseConversationsListFragment
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.app.utils.navigateSafely
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
@ExperimentalCoroutinesApi
class ConversationsHistoryFragment :
    BaseConversationsListFragment<ConversationsHistoryViewModel>(vmClass = ConversationsHistoryViewModel::class) {

    /**
     * Resolved lazily from the fragment's arguments on first access, which happens in
     * onViewCreated.
     */
    private val args: ConversationsHistoryFragmentArgs by navArgs()

    /**
     * The parameter args shadows the fragment's args property, so inside this method args means
     * the tapped conversation, not the screen's navigation arguments.
     */
    override fun navigateToChat(args: ConversationArguments) {
        findNavController().navigateSafely(
            R.id.goToConversationChatDeeplink,
            ConversationChatFragmentArgs(
                conversationId = args.id,
                customerName = args.customerName,
                conversationChannel = args.channel,
                conversationStatus = args.status,
                conversationPriority = args.priority,
                null,
                assignedAgentId = args.agentId
            ).toBundle()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(getString(com.brarotro.conversations.common.R.string.conversations_history))
        // repeatOnLifecycle cancels collection when the view drops below STARTED and calls
        // fetchConversations again each time it returns to STARTED. collectLatest drops an
        // unfinished submit when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.fetchConversations(
                    args.customerId,
                    args.customerName,
                    args.conversationId
                ).collectLatest { pagingData -> conversationAdapter.submitData(pagingData) }
            }
        }
    }
}
