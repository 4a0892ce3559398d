/*
 * Shows a paged list of queues and returns the user's choice to the conversation-creation flow.
 * The queue from the navigation arguments goes to this fragment's QueueViewModel and to the
 * adapter. A selection, possibly null, is stored in a view model shared across the creation nav
 * graph, and then the fragment navigates up.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingDataAdapter
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.conversations.create.CreateInternalConversationViewModel
import com.brarotro.conversations.sdk.models.queue.Queue
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QueueSelectAutocompleteDialogFragment : Hilt_QueueSelectAutocompleteDialogFragment<Queue>() {

    private val args: QueueSelectAutocompleteDialogFragmentArgs by navArgs()
    /**
     * Scoped to the nav graph rather than to this fragment, so the chosen queue outlives it and
     * reaches the screen that opened it.
     */
    private val parentViewModel: CreateInternalConversationViewModel by hiltNavGraphViewModels(R.id.create_internal_conversation_nav_graph)
    override val viewModel: QueueViewModel by viewModels()

    override val menuRes: Int? = null
    override val title: String
        get() = args.title
    override val hint: String
        get() = args.hint

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.assignedQueue = args.queue
    }

    override fun createAdapter(): PagingDataAdapter<Queue, *> {
        return QueueAdapter(assignedQueue = args.queue, ::handleQueueSelected)
    }

    /**
     * Updates the shared view model before navigating up, so the parent screen already holds the
     * new queue when it returns.
     */
    private fun handleQueueSelected(queue: Queue?) {
        parentViewModel.updateQueue(queue)
        findNavController().navigateUp()
    }

}
