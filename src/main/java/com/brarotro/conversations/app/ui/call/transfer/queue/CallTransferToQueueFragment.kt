/*
 * Shows a pageable list of queues that a call can be transferred to, turning each queue record
 * from a view model shared with the activity into a row with a name, availability text, color and
 * a flag. Tapping a row opens a confirmation dialog, and confirming asks the view model to
 * transfer the conversation to the chosen queue's id. The conversation id, peer name and queue id
 * travel in the fragment arguments set by newInstance. The queue id argument is copied into the
 * view model whenever the view is created. Search and refresh go straight to the view model.
 */
package com.brarotro.conversations.app.ui.call.transfer.queue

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
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class CallTransferToQueueFragment : BaseCallTransferFragment() {

    companion object {
        private const val PEER_NAME_ARG = "PEER_NAME_ARG"
        private const val CONVERSATION_ID_ARG = "CONVERSATION_ID_ARG"
        private const val QUEUE_ID_ARG = "QUEUE_ID_ARG"
        /**
         * queueId may be null; it is stored as null in the bundle and later read back as null into
         * agentQueueId.
         */
        fun newInstance(conversationId: String, peerName: String, queueId: String?): CallTransferToQueueFragment {
            return CallTransferToQueueFragment().apply {
                arguments = Bundle().apply {
                    putString(PEER_NAME_ARG, peerName)
                    putString(CONVERSATION_ID_ARG, conversationId)
                    putString(QUEUE_ID_ARG, queueId)
                }
            }
        }

        /**
         * Sends the transfer through the fragment's view model, using the id of the row that was
         * tapped.
         */
        private fun onTransferConfirmed(fragment: CallTransferToQueueFragment, conversationId: String, to: CallTransferTo) {
            fragment.viewModel.transferCall(
                conversationId,
                CallTransferRequest.CallTransferToQueue(to.id)
            )
        }

        private fun onTransferCancelled() {
            Timber.d("Transfer confirmation cancelled")
        }

        private fun onQueueClicked(
            fragment: CallTransferToQueueFragment,
            to: CallTransferTo
        ) {

            // If the conversation id argument is missing, the click ends here and no dialog
            // appears.
            val conversationId = fragment.arguments?.getString(CONVERSATION_ID_ARG) ?: return
            // A missing peer name argument is shown as an empty string.
            BaseCallTransferFragment.showTransferConfirmDialog(
                fragment.requireContext(),
                fragment.arguments?.getString(PEER_NAME_ARG) ?: "",
                to.name,
                { onTransferConfirmed(fragment, conversationId, to) },
                ::onTransferCancelled
            )
        }
    }

    /**
     * The click lambda captures this fragment, so arguments are read when the click happens, not
     * when the adapter is built.
     */
    override val adapter: PagingDataAdapter<TransferData, CallTransferViewHolder> = CallTransferAdapter { to -> onQueueClicked(this, to) }
    override val parentViewModel: BaseCallTransferViewModel
        get() = viewModel

    override val searchHint: Int
        get() = R.string.search_queues_by_name

    /**
     * Scoped to the activity, so queue data and agentQueueId outlive this fragment's view and are
     * shared with anything else using the same view model in that activity.
     */
    private val viewModel: CallTransferToQueueViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.agentQueueId = arguments?.getString(QUEUE_ID_ARG)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, while
            // collectLatest abandons an unfinished submit when newer paging data arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.queues.collectLatest {
                    adapter.submitData(
                        it.map { queue ->
                            val active = queue.active == true
                            val queueId = queue.queueId ?: ""
                            // The default queue is shown under a localized label
                            val queueName = if (queue.queueId == "default") {
                                getString(R.string.default_queue)
                            } else {
                                queue.queueName ?: ""
                            }
                            val statusText = getString(
                                when (active) {
                                    true -> R.string.available
                                    false -> R.string.unavailable
                                }
                            )
                            // Inactive queues use the busy color.
                            val statusColor = when (active) {
                                true -> com.brarotro.conversations.app.R.color.agent_status_available
                                false -> com.brarotro.conversations.app.R.color.agent_status_busy
                            }
                            TransferData(
                                queueId,
                                queueName,
                                statusText,
                                active && queue.autoAssignmentEnabled == true,
                                statusColor,
                                null,
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Filtering happens in the view model, and results come back through the queues flow collected
     * above.
     */
    override fun search(query: String) {
        viewModel.searchQueues(query)
    }

    /**
     * Reloads queues through the view model, and the new pages reach the adapter through the same
     * collector.
     */
    override fun refresh() {
        viewModel.fetchTransferQueues()
    }
}
