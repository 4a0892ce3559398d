/*
 * Drives a paged conversation list screen. It inflates the view binding, attaches
 * ConversationAdapter to the RecyclerView with a skeleton footer, and switches between a shimmer
 * skeleton, the list and an error panel as Paging load states change. The view model's errors,
 * message and loading flows are collected under the lifecycle and shown as the error panel, a
 * transient message, or the progress bar. Binding, data observer and listeners are set up in
 * onViewCreated and released in onDestroyView. Subclasses supply the view model class and what
 * happens when a chat is opened.
 */
package com.brarotro.conversations.app.ui.conversations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.brarotro.conversations.app.databinding.FragmentConversationsListBinding
import com.brarotro.conversations.app.models.ConversationsError
import com.brarotro.conversations.app.models.RedirectAction
import com.brarotro.conversations.app.ui.base.BaseVMFragment
import com.brarotro.conversations.app.ui.conversations.list.SkeletonLoadStateAdapter
import com.brarotro.conversations.app.ui.views.ScrollToTopDataObserver
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.ui.views.ErrorView
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KClass

@ExperimentalCoroutinesApi
abstract class BaseConversationsListFragment<T : BaseConversationViewModel>(vmClass: KClass<T>) :
    BaseVMFragment<T>(vmClass) {

  private var _binding: FragmentConversationsListBinding? = null
  /**
   * Throws when _binding is null, so it may only be read between onCreateView and onDestroyView.
   */
  val binding: FragmentConversationsListBinding get() = _binding!!

  /**
   * navigateToChat is handed to the adapter as its click callback.
   */
  open val conversationAdapter = ConversationAdapter(::navigateToChat)
  /**
   * Subclasses set this to true to skip collecting the loading flow, which leaves progressBar
   * untouched.
   */
  open val hideProgressBar = false

  private var scrollToTopDataObserver: ScrollToTopDataObserver? = null

  /**
   * Lazy so getString only runs on first use, once the fragment is attached; shown when paging
   * finishes with no items.
   */
  open val emptyListError: ConversationsError by lazy {
    ConversationsError(
      getString(R.string.no_conversations_to_show),
      getString(R.string.ask_to_assign_conversations),
      ErrorView.Image.NO_CONTENT,
    )
  }

  @Suppress("OVERRIDE_DEPRECATION")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    _binding = FragmentConversationsListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // Detach the observer and listeners while the binding is still valid; the adapter instance
    // outlives the view, so leftover registrations would keep touching the destroyed views.
    scrollToTopDataObserver?.let {
      conversationAdapter.unregisterAdapterDataObserver(it)
      it.releaseRecycler()
    }
    binding.swipeToRefresh.setOnRefreshListener(null)
    conversationAdapter.removeLoadStateListener(loadStateListener)
    super.onDestroyView()
    // Cleared last, after the steps above that still read binding.
    _binding = null
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    setUpList()
    (viewModel.errors.onEach {
        showError(it)
      }).launchWithLifecycle()

    (viewModel.message.onEach {
        showMessage(it)
      }).launchWithLifecycle()

    // The progress bar is driven by the view model, separately from the skeleton shown for Paging
    // loads.
    if (!hideProgressBar) {
      (viewModel.loading.onEach {
          binding.progressBar.visible(it)
        }).launchWithLifecycle()
    }
  }

  fun hideToolbar() {
    binding.toolbar.hide()
  }

  abstract fun navigateToChat(args: ConversationArguments)

  private fun hideLoading() {
    binding.apply {
      swipeToRefresh.isRefreshing = false
      skeleton.conversationsSkeleton.apply {
        stopShimmer()
        hide()
      }
    }
  }

    private fun setUpList() {
    // The RecyclerView gets the concatenated adapter with the footer, but observers and load-state
    // listeners are attached to conversationAdapter itself.
    binding.conversations.adapter = conversationAdapter.withLoadStateFooter(footer = SkeletonLoadStateAdapter())
    scrollToTopDataObserver = ScrollToTopDataObserver(binding.conversations)
    conversationAdapter.registerAdapterDataObserver(scrollToTopDataObserver!!)
    conversationAdapter.addLoadStateListener(loadStateListener)
    binding.swipeToRefresh.setOnRefreshListener {
      // Indicate that the list is refreshing
      binding.swipeToRefresh.isRefreshing = true
      // Deleting all cached items + requesting new ones
      conversationAdapter.refresh()
    }
  }

  /**
   * Refresh Loading shows the skeleton unless a swipe refresh is running, and refresh Error goes
   * to viewModel.handleError. Any other state shows either the empty-list error or the content.
   * For example, a NotLoading refresh with endOfPaginationReached true and itemCount 0 shows
   * emptyListError. Append errors are handled separately below.
   */
  private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
    when (loadState.refresh) {
      is LoadState.Loading -> {
        if (!binding.swipeToRefresh.isRefreshing) {
          showLoading()
        }
      }

      is LoadState.Error -> viewModel.handleError((loadState.refresh as LoadState.Error).error)
      else -> {
        if ((loadState.refresh.endOfPaginationReached || loadState.append.endOfPaginationReached) && conversationAdapter.isEmptyList()) {
          showError(emptyListError)
        } else {
          showContent()
        }
      }
    }

    var error: LoadState.Error? = null
    when (loadState.append) {
      is LoadState.Error,
      -> error = loadState.append as LoadState.Error
      else -> {}
    }
    error?.let {
      // An append failure leaves the loaded rows visible and only shows a message whose Retry
      // action calls conversationAdapter.retry().
      showMessage(
        viewModel.createConversationsError(
          it.error,
          RedirectAction.Retry { conversationAdapter.retry() },
        ),
      )
    }
  }

  private fun showContent() {
    binding.apply {
      errorView.hide()
      errorView.clear()
      conversations.visible()
    }
    hideLoading()
  }

  private fun showError(conversationsError: ConversationsError) {
    binding.apply {
      // A null title or message is shown as empty text.
      errorView.setTitle(conversationsError.errorTitle ?: "")
      errorView.setMessage(conversationsError.errorMessage ?: "")
      errorView.setImage(conversationsError.errorImage)
      conversationsError.action?.let { actionState ->
        errorView.setActionText(actionState.title)
        errorView.setAction { actionState.redirect?.invoke(requireActivity()) }
      } ?: run {
        // Without an action, any click handler left over from an earlier error is removed.
        errorView.setAction(null)
      }
      errorView.visible()
      // invisible rather than hide, unlike the sorting bar below.
      conversations.invisible()
      sorting.sortingAppBar.hide()
    }
    hideLoading()
  }

  private fun showLoading() {
    binding.skeleton.conversationsSkeleton.apply {
      startShimmer()
      visible()
    }
    binding.conversations.hide()
    binding.errorView.hide()
  }

  /**
   * The title is used in preference to the message. With an action the message stays up
   * (LENGTH_INDEFINITE) until dismissed; without one it uses LENGTH_LONG. Tapping the action runs
   * its redirect with the host activity.
   */
  private fun showMessage(conversationsError: ConversationsError) {
    messageFactory().showMessage(
      msg =
        conversationsError.errorTitle ?: conversationsError.errorMessage
          ?: "",
      actionMsg = conversationsError.action?.title?.let { getString(it) },
      duration =
        conversationsError.action?.let {
          BaseTransientBottomBar.LENGTH_INDEFINITE
        }
          ?: BaseTransientBottomBar.LENGTH_LONG,
    ) {
      conversationsError.action?.redirect?.invoke(requireActivity())
    }
  }
}
