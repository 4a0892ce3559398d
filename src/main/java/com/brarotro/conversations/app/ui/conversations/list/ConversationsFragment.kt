/*
 * Shows the paged conversation list and wires it to ConversationsViewModel. The view model's flows
 * drive the toolbar title, agent status, snackbars and error view. Its paging data is fed into a
 * ConversationAdapter, whose load states switch the screen between skeleton, content and error.
 * NavDrawerViewModel supplies the drawer's views, and a chosen view is handed to
 * ConversationsViewModel. The binding exists only between onCreateView and onDestroyView, so every
 * listener and observer registered on the longer-lived adapter is removed in onDestroyView before
 * the binding is cleared.
 */
package com.brarotro.conversations.app.ui.conversations.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentConversationsBinding
import com.brarotro.conversations.app.models.ConversationsError
import com.brarotro.conversations.app.models.RedirectAction
import com.brarotro.conversations.app.ui.base.BaseVMFragment
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.ConversationType
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.CreateConversationBottomSheetDialog
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawer
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.Action
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerViewModel
import com.brarotro.conversations.app.ui.compose.theme.ConversationsMobileTheme
import com.brarotro.conversations.app.ui.conversations.ConversationAdapter
import com.brarotro.conversations.app.ui.conversations.ConversationArguments
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.app.ui.views.ScrollToTopDataObserver
import com.brarotro.conversations.app.usecase.conversations.InfoMessages
import com.brarotro.conversations.app.utils.navigateSafely
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.ui.views.ErrorView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The main screen after login: the paged conversations of the view picked in the navigation
 * drawer (my work by default), with the agent's status, search, agent profile and the button
 * that starts a new conversation.
 */
@AndroidEntryPoint
class ConversationsFragment :
    Hilt_ConversationsFragment<ConversationsViewModel>(ConversationsViewModel::class) {

    /** The whole app's lifecycle, so the list can be refreshed when the app comes back to the foreground. */
    @Inject
    lateinit var processLifecycleOwner: LifecycleOwner

    /**
     * Non-null only while the view exists; the binding getter throws outside that window.
     * Callbacks that can arrive late therefore read _binding and return on null.
     */
    private var _binding: FragmentConversationsBinding? = null
    private val binding: FragmentConversationsBinding get() = _binding!!

    /**
     * viewModels() scopes the drawer's view model to this fragment rather than to the activity.
     */
    private val navDrawerViewModel: NavDrawerViewModel by viewModels()

    /** Kept across view recreation, like the other conversation lists. */
    private val conversationAdapter = ConversationAdapter(::navigateToChat)

    /**
     * Created in setUpList for each new view and released in onDestroyView, because it holds that
     * view's RecyclerView.
     */
    private var scrollToTopDataObserver: ScrollToTopDataObserver? = null

    /**
     * Stored once so that removeLoadStateListener in onDestroyView receives the same instance that
     * setUpList added; a new lambda there would not match and would not be removed.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { onLoadStatesChanged(it) }

    /**
     * lazy because getString needs an attached context. It is first read from a load-state
     * callback, when the fragment is attached.
     */
    private val emptyListError: ConversationsError by lazy {
        ConversationsError(
            getString(CommonR.string.no_conversations_to_show),
            getString(CommonR.string.ask_to_assign_conversations),
            ErrorView.Image.NO_CONTENT,
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentConversationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpNavDrawer()
        // setUpList registers the adapter's load-state listener and data observer before any
        // paging data is submitted below.
        setUpList()

        // The start button is shown only when starting conversations is not disabled for the agent.
        binding.newConversation.show(!viewModel.isConversationStartDisabled)
        // The chosen conversation type comes back to onConversationTypeSelected, which picks the
        // create destination.
        binding.newConversation.setOnClickListener {
            CreateConversationBottomSheetDialog.show(requireActivity(), onSelect = ::onConversationTypeSelected)
        }

        // The title prefers the name with its count. If nameWithCount is null the plain name is
        // used, and if both are null the title is empty.
        viewModel.view
            .onEach { binding.toolbar.setTitle((it.nameWithCount(requireContext()) ?: it.name(requireContext())).orEmpty()) }
            .launchWithLifecycle()
        viewModel.agentStatus
            .onEach { binding.toolbar.setAgentStatus(it) }
            .launchWithLifecycle()
        // Info messages and messages appear as snackbars over the list, while errors replace the
        // list with the error view.
        viewModel.infoMessage
            .onEach { showInfoMessage(it) }
            .launchWithLifecycle()
        viewModel.errors
            .onEach { showError(it) }
            .launchWithLifecycle()
        viewModel.message
            .onEach { showMessage(it) }
            .launchWithLifecycle()

        // collectLatest cancels a submitData still suspended on an older page stream when a newer
        // one arrives, for example after changeView. repeatOnLifecycle stops collecting below
        // STARTED and starts again on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.collectLatest { data -> conversationAdapter.submitData(data) }
            }
        }

        // A return to the foreground reloads the list when the view model asks for it, or when the
        // agent's timezone or assigned queues changed meanwhile.
        viewLifecycleOwner.lifecycleScope.launch {
            // Observes the process lifecycle but runs in the view's scope. The block reruns each
            // time the app reaches STARTED while this view exists, and is cancelled together with
            // the view.
            processLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Because of ||, the two change checks are evaluated only when the flag is false.
                // The flag is cleared before refreshing, so one inactivity period gives one
                // refresh.
                if (viewModel.refreshListAfterAppInactivity || viewModel.wasAgentTimezoneChanged() ||
                    viewModel.wereAssignedQueuesChanged()
                ) {
                    viewModel.refreshListAfterAppInactivity = false
                    conversationAdapter.refresh()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so the observer is unregistered to stop the adapter from
        // referring to the destroyed view's RecyclerView.
        scrollToTopDataObserver?.let {
            conversationAdapter.unregisterAdapterDataObserver(it)
            it.releaseRecycler()
        }
        scrollToTopDataObserver = null
        binding.swipeToRefresh.setOnRefreshListener(null)
        conversationAdapter.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
        // Cleared last, after the cleanup above has used the binding. Later callbacks then find
        // null.
        _binding = null
    }

    private fun setUpToolbar() {
        binding.toolbar.setOnHamburgerClick { binding.drawerLayout.open() }
        binding.toolbar.setOnSearchClick {
            // Search opens for the view shown at tap time, read from the current value of
            // viewModel.view.
            findNavController().navigateSafely(ConversationsFragmentDirections.goToConversationsSearch(viewModel.view.value))
        }
        binding.toolbar.setOnAgentStatusClick {
            findNavController().navigateSafely(ConversationsFragmentDirections.goToAgentProfileDeeplink())
        }
    }

    private fun setUpNavDrawer() {
        // The views' counts are fetched each time the agent opens the drawer.
        binding.drawerLayout.addDrawerListener(DrawerListener { navDrawerViewModel.executeAction(Action.FetchViewsCounts) })
        binding.navigationView.navigationCompose.setContent {
            ConversationsMobileTheme {
                // A view picked in the drawer goes to onViewSelected, which closes the drawer and
                // hands the view to the view model.
                NavDrawer(navDrawerViewModel) { view -> onViewSelected(view) }
            }
        }
    }

    private fun onViewSelected(view: NavDrawerView) {
        binding.drawerLayout.close()
        viewModel.changeView(view)
    }

    private fun setUpList() {
        // withLoadStateFooter returns a ConcatAdapter of the list plus the skeleton footer, and it
        // is this combined adapter that the RecyclerView gets.
        binding.conversations.adapter = conversationAdapter.withLoadStateFooter(footer = SkeletonLoadStateAdapter())
        scrollToTopDataObserver = ScrollToTopDataObserver(binding.conversations).also {
            conversationAdapter.registerAdapterDataObserver(it)
        }
        conversationAdapter.addLoadStateListener(loadStateListener)
        // isRefreshing is set before the refresh, so onLoadStatesChanged skips the skeleton for
        // this reload. hideLoading resets the flag.
        binding.swipeToRefresh.setOnRefreshListener {
            binding.swipeToRefresh.isRefreshing = true
            conversationAdapter.refresh()
        }
    }

    private fun onConversationTypeSelected(type: ConversationType) {
        // The when is used as an expression without else, so it must cover every ConversationType.
        // A new type will not compile until it gets a destination.
        val directions = when (type) {
            ConversationType.STANDARD -> ConversationsFragmentDirections.goToCreateConversation()
            ConversationType.INTERNAL -> ConversationsFragmentDirections.goToCreateInternalConversation()
            ConversationType.EMAIL -> ConversationsFragmentDirections.goToCreateEmailConversation()
        }
        findNavController().navigateSafely(directions)
    }

    private fun navigateToChat(args: ConversationArguments) {
        // Only with a network connection, as the chat loads its messages remotely.
        if (!viewModel.allowNavigationToChat()) {
            showNoInternetError()
            return
        }
        // Navigates by id with a Bundle built from the row's arguments. The id-based
        // navigateSafely drops the call when the current destination cannot reach that id.
        findNavController().navigateSafely(
            R.id.goToConversationChatDeeplink,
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

    private fun onLoadStatesChanged(loadState: CombinedLoadStates) {
        // Load states are delivered by the adapter, which outlives the view, so with no binding
        // the update is dropped.
        val binding = _binding ?: return
        // Only the refresh state chooses the screen. Loading shows the skeleton, Error is passed
        // to the view model, and NotLoading shows either the empty-list error or the content.
        when (val refresh = loadState.refresh) {
            // A pull-to-refresh shows its own spinner, so the skeleton is not shown on top of it.
            is LoadState.Loading -> if (!binding.swipeToRefresh.isRefreshing) showLoading()
            is LoadState.Error -> viewModel.handleError(refresh.error)
            else -> {
                // A list counts as empty only when it has no rows and an end was reached. For
                // example, a first page of 0 rows with refresh endOfPaginationReached true shows
                // emptyListError, while 0 rows with more pages still possible shows the content.
                if ((loadState.refresh.endOfPaginationReached || loadState.append.endOfPaginationReached) &&
                    conversationAdapter.isEmptyList()
                ) {
                    showError(emptyListError)
                } else {
                    showContent()
                }
            }
        }
        // A failed next page keeps the loaded rows and offers a retry.
        (loadState.append as? LoadState.Error)?.let {
            // Append errors are checked independently of refresh, so a failed next page can
            // coexist with content already shown.
            showMessage(viewModel.createConversationsError(it.error, RedirectAction.Retry { conversationAdapter.retry() }))
        }
    }

    /**
     * While the first page loads, the skeleton takes the place of both the list and the error
     * view.
     */
    private fun showLoading() {
        binding.skeleton.conversationsSkeleton.apply {
            startShimmer()
            visible()
        }
        binding.conversations.hide()
        binding.errorView.hide()
    }

    private fun hideLoading() {
        // Also stops the pull-to-refresh spinner, so both loading indicators end together.
        binding.swipeToRefresh.isRefreshing = false
        binding.skeleton.conversationsSkeleton.apply {
            stopShimmer()
            hide()
        }
    }

    private fun showContent() {
        binding.errorView.hide()
        binding.errorView.clear()
        binding.conversations.visible()
        hideLoading()
    }

    private fun showError(conversationsError: ConversationsError) {
        // Errors arrive from flows and load-state callbacks that may outlast the view, hence the
        // null check on _binding.
        val binding = _binding ?: return
        binding.errorView.setTitle(conversationsError.errorTitle ?: "")
        binding.errorView.setMessage(conversationsError.errorMessage ?: "")
        binding.errorView.setImage(conversationsError.errorImage)
        // With an action, the error view's button runs its redirect on the activity. Without one,
        // the handler is set to null so that a previous error's action does not remain.
        conversationsError.action?.let { action ->
            binding.errorView.setActionText(action.title)
            binding.errorView.setAction { action.redirect.invoke(requireActivity()) }
        } ?: binding.errorView.setAction(null)
        binding.errorView.visible()
        binding.conversations.invisible()
        // The sorting bar is hidden together with the list.
        binding.sorting.sortingAppBar.hide()
        hideLoading()
    }

    private fun showMessage(conversationsError: ConversationsError) {
        // The title is preferred over the message as the snackbar text. A snackbar with an action
        // stays until dismissed (LENGTH_INDEFINITE); one without an action disappears after
        // LENGTH_LONG.
        messageFactory().showMessage(
            msg = conversationsError.errorTitle ?: conversationsError.errorMessage ?: "",
            actionMsg = conversationsError.action?.title?.let { getString(it) },
            duration = conversationsError.action?.let { BaseTransientBottomBar.LENGTH_INDEFINITE }
                ?: BaseTransientBottomBar.LENGTH_LONG,
        ) {
            // The click runs the action's redirect with the activity; with no action the click
            // does nothing.
            conversationsError.action?.redirect?.invoke(requireActivity())
        }
    }

    private fun showInfoMessage(message: InfoMessages.Message) {
        // Unlike showMessage, info messages always use LENGTH_LONG, even when they carry an
        // action.
        messageFactory().showMessage(
            msg = message.text,
            actionMsg = message.redirectAction?.title?.let { getString(it) },
            duration = BaseTransientBottomBar.LENGTH_LONG,
        ) {
            message.redirectAction?.redirect?.invoke(requireActivity())
        }
    }
}
