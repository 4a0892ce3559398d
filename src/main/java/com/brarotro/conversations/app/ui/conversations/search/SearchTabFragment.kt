/*
 * Shows one tab of conversation search results, with the tab's search type read from the fragment
 * arguments as an enum ordinal. The view model comes from the activity's ViewModelStore, so tabs
 * in the same activity share one instance and observe its paged data and view state while started.
 * Only the conversations tab sets up sorting: tapping the sort bar opens a bottom-sheet chooser,
 * and a selection dismisses it and changes the ordering in the view model. Picking a result hides
 * the keyboard and navigates to the chat screen with that conversation's arguments.
 */
package com.brarotro.conversations.app.ui.conversations.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brarotro.conversations.app.models.ConversationsError
import com.brarotro.conversations.app.models.OrderOption
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.app.ui.views.BottomSheetChooser
import com.brarotro.conversations.app.utils.ViewUtil
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.hideKeyboard
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.views.ErrorView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchTabFragment :
    Hilt_SearchTabFragment<ConversationsSearchViewModel>(ConversationsSearchViewModel::class) {

    /**
     * Stays null when the argument is missing or its ordinal is out of range; then no sorting UI
     * is wired up.
     */
    private var searchType: ConversationsSearchType? = null

    /**
     * Lazy so that getString runs on first use, when the fragment has a context, rather than at
     * construction.
     */
    override val emptyListError: ConversationsError by lazy {
        ConversationsError(
            this.getString(R.string.no_conversations_to_show),
            null,
            ErrorView.Image.NO_CONTENT
        )
    }

    override val hideProgressBar: Boolean
        get() = true

    private var sortingDialog: BottomSheetDialog? = null

    /**
     * Scoping to the activity lets every tab in the same activity share one view model instance.
     */
    override val vmStore: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun navigateToChat(args: ConversationArguments) {
        // Hides the keyboard from the focused view so it does not stay open over the chat screen.
        activity?.currentFocus?.hideKeyboard()
        findNavController().navigateSafely(
            ConversationsSearchFragmentDirections.goToConversationChat(
                conversationId = args.id,
                customerName = args.customerName,
                conversationChannel = args.channel,
                conversationStatus = args.status,
                conversationPriority = args.priority,
                emptyConversationData = null,
                assignedAgentId = args.agentId,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideToolbar()

        // The containsKey check matters because getInt returns 0 for a missing key, which would
        // silently select the first entry; with the key present, 1 maps to the second entry and an
        // out-of-range value becomes null through getOrNull.
        searchType = arguments?.takeIf { bundle ->
            bundle.containsKey(SEARCH_TYPE)
        }?.let { bundle ->
            ConversationsSearchType.entries.getOrNull(
                bundle.getInt(SEARCH_TYPE)
            )
        }

        binding.conversations.setHasFixedSize(true)
        binding.progressBar.hide(force = true)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return;
            // collectLatest cancels a pending submitData when newer data arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.collectLatest { data ->
                    binding.swipeToRefresh.isEnabled = true
                    // The sorting bar shows only on the conversations tab and only while the view
                    // is the default view.
                    binding.sorting.sortingAppBar.show(
                        viewModel.view.value is NavDrawerView.DefaultView &&
                                searchType == ConversationsSearchType.CONVERSATIONS
                    )
                    conversationAdapter.submitData(data)
                }
            }
        }

        if (searchType == ConversationsSearchType.CONVERSATIONS) {
            // Sets the title once from the current view; the collector below keeps it in sync
            // afterwards.
            binding.sorting.sortTitle.setText(
                getString(
                    OrderOption.findByView(viewModel.view.value).title
                )
            )

            binding.sorting.sortingClicker.setOnClickListener(::onSortingClicked)

            viewModel.view
                .onEach {
                    binding.sorting.sortTitle.setText(getString(OrderOption.findByView(it).title))
                }
                .launchWithLifecycle()
        }
    }

    private fun createSortingOptionsDialog(): BottomSheetDialog {
        // The chooser opens on the current view; each selected row closes the dialog before the
        // ordering changes.
        return ViewUtil.createSortingOptionsChooser(requireContext(), viewModel.view.value).apply {
            selectedRow
                .onEach {
                    dismissSortingDialog()
                    viewModel.changeOrdering(it)
                }
                .launchWithLifecycle()
        }.let(BottomSheetChooser<OrderOption>::createDialog).also {
            // Kept so dismissSortingDialog can close this dialog later.
            sortingDialog = it
        }
    }

    private fun dismissSortingDialog() {
        sortingDialog?.dismiss()
        // Clearing the reference makes a second dismiss call a no-op.
        sortingDialog = null
    }

    private fun onSortingClicked(v: View?) {
        // Each click builds a new dialog and a new selection collector, replacing the stored
        // reference.
        createSortingOptionsDialog().apply {
            show()
        }
    }

    companion object {

        /**
         * Bundle key for the tab's search type ordinal, written by SearchTabsAdapter.
         */
        const val SEARCH_TYPE =
            "com.brarotro.conversations.app.ui.conversations.search.SearchTabFragment.SEARCH_TYPE"
    }
}
