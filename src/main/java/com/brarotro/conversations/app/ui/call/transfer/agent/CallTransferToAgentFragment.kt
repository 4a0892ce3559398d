/*
 * Shows a searchable, paged list of agents that a call can be handed to, and transfers the call
 * once the user confirms. The `newInstance` bundle carries the peer name, conversation id and an
 * optional queue id. In `onViewCreated` the queue id goes to an activity-scoped view model, whose
 * `agents` stream is mapped into `TransferData` rows for the adapter. Tapping a row opens a
 * confirmation dialog, and confirming sends a transfer-to-agent request for that conversation.
 */
package com.brarotro.conversations.app.ui.call.transfer.agent

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import androidx.paging.map
import com.brarotro.conversations.app.models.calls.transfer.CallTransferTo
import com.brarotro.conversations.app.ui.call.transfer.BaseCallTransferFragment
import com.brarotro.conversations.app.ui.call.transfer.BaseCallTransferViewModel
import com.brarotro.conversations.app.ui.call.transfer.CallTransferAdapter
import com.brarotro.conversations.app.ui.call.transfer.CallTransferViewHolder
import com.brarotro.conversations.app.ui.call.transfer.TransferData
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class CallTransferToAgentFragment : BaseCallTransferFragment() {
    /**
     * Scoped to the activity, so this instance and its `queueId` outlive the fragment and are
     * shared with anything else in the activity that uses the same view model class.
     */
    private val viewModel: CallTransferToAgentViewModel by activityViewModels()

    override val adapter: PagingDataAdapter<TransferData, CallTransferViewHolder> = CallTransferAdapter { agent ->
        onAgentSelected(agent)
    }

    override val searchHint = com.brarotro.conversations.common.R.string.search_agents_by_name

    private fun onAgentSelected(agent: CallTransferTo) {
        // A missing argument falls back to an empty string rather than failing.
        val peerName = requireArguments().getString("PEER_NAME_ARG", "")
        BaseCallTransferFragment.showTransferConfirmDialog(
            requireContext(),
            peerName,
            agent.name,
            { transferToAgent(agent) },
            { onTransferCancelled() }
        )
    }

    private fun transferToAgent(agent: CallTransferTo) {
        // Without the argument the transfer is sent with an empty conversation id.
        val conversationId = requireArguments().getString("CONVERSATION_ID_ARG", "")
        viewModel.transferCall(conversationId, CallTransferRequest.CallTransferToAgent(agent.id))
    }

    private fun onTransferCancelled() {
        Timber.d("Transfer confirmation cancelled")
    }

    override val parentViewModel: BaseCallTransferViewModel
        get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pass the queue ID to the view model if provided
        arguments?.getString("QUEUE_ID_ARG")?.let { queueId ->
            viewModel.queueId = queueId
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so rows
            // are not updated while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // `collectLatest` cancels a still-suspended `submitData` when newer paging data
                // arrives.
                viewModel.agents.collectLatest { pagingData ->
                    val transferData = pagingData.map { agent ->
                        val id = agent.id ?: ""
                        val displayName = agent.displayName ?: ""
                        // An assignable, ACTIVE agent reads "available", an assignable agent in
                        // any other state gets the overwritten label, and a null or false
                        // `isAssignableForCall` reads "unavailable".
                        val statusText = when {
                            agent.isAssignableForCall == true && agent.availability == AgentStatus.ACTIVE -> 
                                getString(com.brarotro.conversations.common.R.string.available)
                            agent.isAssignableForCall == true -> 
                                getString(com.brarotro.conversations.common.R.string.overwritten_available)
                            else -> 
                                getString(com.brarotro.conversations.common.R.string.unavailable)
                        }
                        // Both assignable cases share the available colour, so only the label
                        // tells them apart.
                        val statusColor = when {
                            agent.isAssignableForCall == true && agent.availability == AgentStatus.ACTIVE -> 
                                com.brarotro.conversations.app.R.color.agent_status_available
                            agent.isAssignableForCall == true -> 
                                com.brarotro.conversations.app.R.color.agent_status_available
                            else -> 
                                com.brarotro.conversations.app.R.color.agent_status_busy
                        }
                        // The fourth argument uses `isAssignableForCall` when present and
                        // otherwise falls back to ACTIVE availability. For example, a null flag
                        // with ACTIVE status gives true here while the label says "unavailable".
                        TransferData(
                            id,
                            displayName,
                            statusText,
                            agent.isAssignableForCall ?: (agent.availability == AgentStatus.ACTIVE),
                            statusColor,
                            null
                        )
                    }
                    adapter.submitData(transferData)
                }
            }
        }
    }

    /**
     * Results come back through the `agents` flow collected above, not through this call.
     */
    override fun search(query: String) {
        viewModel.searchAgents(query)
    }

    companion object {
        fun newInstance(
            peerName: String,
            conversationId: String,
            queueId: String?
        ): CallTransferToAgentFragment {
            return CallTransferToAgentFragment().apply {
                arguments = Bundle().apply {
                    putString("PEER_NAME_ARG", peerName)
                    putString("CONVERSATION_ID_ARG", conversationId)
                    // `queueId` may be null, and `getString` then returns null, so the `let` in
                    // `onViewCreated` leaves the view model's value unchanged.
                    putString("QUEUE_ID_ARG", queueId)
                }
            }
        }
    }
}
