/*
 * Lets the user pick a queue for a conversation from a paged autocomplete list, then hands the
 * choice to the shared setup view model and closes. Navigation arguments supply the title, hint,
 * conversation id and currently assigned queue.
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
import com.brarotro.conversations.sdk.models.queue.Queue
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QueueUpdateAutocompleteDialogFragment : Hilt_QueueUpdateAutocompleteDialogFragment<Queue>() {
    private val args by navArgs<QueueUpdateAutocompleteDialogFragmentArgs>()
    /**
     * Scoped to the setup navigation graph, so updateQueue reaches the view model instance shared
     * across that graph.
     */
    private val parentViewModel by hiltNavGraphViewModels<ConversationSetupViewModel>(R.id.conversation_setup_nav_graph)
    override val viewModel: QueueViewModel by viewModels()

    override val menuRes: Int? = null
    override val title: String get() = args.title
    override val hint: String get() = args.hint

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.assignedQueue = args.queue
    }

    override fun createAdapter(): PagingDataAdapter<Queue, *> =
        QueueAdapter(args.queue, ::onQueueChosen)

    /**
     * A null queue is passed to updateQueue unchanged, then the dialog navigates up.
     */
    private fun onQueueChosen(queue: Queue?) {
        parentViewModel.updateQueue(args.conversationId, queue)
        findNavController().navigateUp()
    }
}
