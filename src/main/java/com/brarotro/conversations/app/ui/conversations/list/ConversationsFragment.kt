package com.brarotro.conversations.app.ui.conversations.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.app.utils.navigateSafely
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The conversations list shown after login: the pages of the view chosen in the view model (my
 * work by default), opening a conversation's chat on click.
 */
@ExperimentalCoroutinesApi
@AndroidEntryPoint
class ConversationsFragment :
    Hilt_ConversationsFragment<ConversationsViewModel>(ConversationsViewModel::class) {

    /** The whole app's lifecycle, so the list can be refreshed when the app comes back to the foreground. */
    @Inject
    lateinit var processLifecycleOwner: LifecycleOwner

    override fun navigateToChat(args: ConversationArguments) {
        // Only with a network connection, as the chat loads its messages remotely.
        if (!viewModel.allowNavigationToChat()) return
        findNavController().navigateSafely(
            R.id.conversationChatFragment,
            ConversationChatFragmentArgs(
                conversationId = args.id,
                customerName = args.customerName,
                conversationChannel = args.channel,
                conversationStatus = args.status,
                conversationPriority = args.priority,
                assignedAgentId = args.agentId,
            ).toBundle()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.view
            .onEach { binding.toolbar.setTitle((it.nameWithCount(requireContext()) ?: it.name(requireContext())).orEmpty()) }
            .launchWithLifecycle()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.collectLatest { data -> conversationAdapter.submitData(data) }
            }
        }

        // A return to the foreground reloads the list when the view model asks for it, or when the
        // agent's timezone or assigned queues changed meanwhile.
        viewLifecycleOwner.lifecycleScope.launch {
            processLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (viewModel.refreshListAfterAppInactivity || viewModel.wasAgentTimezoneChanged() ||
                    viewModel.wereAssignedQueuesChanged()
                ) {
                    viewModel.refreshListAfterAppInactivity = false
                    conversationAdapter.refresh()
                }
            }
        }
    }
}
