/*
 * Shows a searchable, paged list of call-transfer targets and reports the outcome of a transfer.
 * Subclasses supply the adapter, view model, search action and hint, while this base wires them to
 * the view. Typed text and editor actions are debounced into search(), and the adapter's load
 * states pick whether the skeleton, list or error view shows. The view model's transferResult and
 * loading flows drive snackbars and the progress bar, and successful transfers are passed on to
 * the activity-scoped CallViewModel. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.brarotro.conversations.app.ui.call.transfer

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentCallTransferListBinding
import com.brarotro.conversations.app.models.ConversationsError
import com.brarotro.conversations.app.ui.base.BaseThemeFragment
import com.brarotro.conversations.app.ui.call.CallViewModel
import com.brarotro.conversations.app.utils.applyIf
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.sdk.models.StatusCode
import com.brarotro.conversations.sdk.ui.utils.editorActions
import com.brarotro.conversations.sdk.ui.utils.textChanges
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.ui.views.ErrorView
import com.brarotro.conversations.sdk.ui.views.SnackbarBuilder
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

abstract class BaseCallTransferFragment : BaseThemeFragment(R.style.AppTheme) {

    /**
     * Non-null only while the view exists; set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentCallTransferListBinding? = null
    abstract val parentViewModel: BaseCallTransferViewModel
    /**
     * Scoped to the activity, so a successful transfer reaches the call screen that hosts this
     * fragment.
     */
    private val callViewModel: CallViewModel by activityViewModels()

    /**
     * Called with the full current search text each time input settles for 300 ms.
     */
    abstract fun search(query: String)

    abstract val adapter: PagingDataAdapter<TransferData, CallTransferViewHolder>
    @get:StringRes abstract val searchHint: Int

    /**
     * The branches are checked in order, so the empty state is reached only when refresh is
     * neither loading nor failed. For example, if refresh is NotLoading with
     * endOfPaginationReached true and itemCount is 0, "nothing found" is shown. An append error
     * then also shows a retry snackbar, whichever branch ran.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        val refreshState = loadState.refresh
        val appendState = loadState.append
        val errorState = appendState as? LoadState.Error

        when {
            refreshState is LoadState.Loading -> {
                // While pull-to-refresh is active, its spinner stands in for the full-page
                // skeleton.
                if (!binding.swipeToRefresh.isRefreshing) showFullPageLoading()
            }

            // Refresh failures are handed to the view model, and the visible state is left
            // unchanged here.
            refreshState is LoadState.Error -> parentViewModel.handleError(refreshState.error)

            (refreshState.endOfPaginationReached || appendState.endOfPaginationReached) && adapter.itemCount == 0 -> {
                showError(
                    ConversationsError(
                        errorTitle = getString(CommonR.string.nothing_found),
                        errorMessage = "",
                        ErrorView.Image.NO_CONTENT
                    )
                )
            }

            else -> showContent()
        }

        if (errorState != null) {
            val message = errorState.error.message ?: getString(CommonR.string.error_occurred_during_load)
            // Retry re-requests only the failed page through the adapter.
            showMessage(message, getString(CommonR.string.retry)) { adapter.retry() }
        }
    }

    /**
     * Throws if read outside the view lifetime, which is why the load state listener is removed
     * before the binding is nulled.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCallTransferListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener reads the binding, so it must be detached before the binding is cleared
        // below.
        adapter.removeLoadStateListener(loadStateListener)
        binding.swipeToRefresh.setOnRefreshListener(null)
        _binding = null
    }

    @OptIn(FlowPreview::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            transferList.adapter = adapter

            searchInputLayout.hint = getString(searchHint)
            // Both text edits and IME actions trigger a search, and debounce collapses bursts into
            // a single call with the latest text.
            merge(searchInput.textChanges(), searchInput.editorActions())
                .debounce(300L)
                .onEach { search(searchInput.text.toString()) }
                .launchWithLifecycle()

            swipeToRefresh.setOnRefreshListener {
                // Setting the flag before refresh() makes the load state listener skip the
                // skeleton for this refresh.
                swipeToRefresh.isRefreshing = true
                refresh()
            }
        }

        parentViewModel.run {
            // A non-success result falls back to a generic failure text when it carries no
            // message.
            transferResult.onEach { result ->
                if (result.actionResult.statusCode == StatusCode.SUCCESS) {
                    callViewModel.onSuccessfulTransfer(result.type)
                } else {
                    showMessage(
                        result.actionResult.message
                            ?: getString(CommonR.string.call_transfer_failed)
                    )
                }
            }.launchWithLifecycle()
            // This thin progress bar is separate from the paging skeleton and follows the view
            // model's loading flag.
            loading.onEach { if (it) showLinearLoading() else hideLinearLoading() }.launchWithLifecycle()
        }

        adapter.addLoadStateListener(loadStateListener)
    }

    /**
     * Open so subclasses can extend what pull-to-refresh reloads.
     */
    open fun refresh() {
        adapter.refresh()
    }

    @SuppressLint("ShowToast")
    private fun showMessage(
        msg: String,
        actionMsg: String? = null,
        clickAction: (() -> Unit) = {}
    ) {
        SnackbarBuilder.builder(binding.root, msg, 0)
            .applyIf({ actionMsg != null }) {
                // The predicate guarantees actionMsg is non-null here, so the empty fallback is
                // not reached.
                it.setAction(actionMsg ?: "") { clickAction() }
            }
            .build()
            .show()
    }

    /**
     * Also stops the swipe spinner and the skeleton through hideLoading.
     */
    private fun showContent() {
        with(binding) {
            errorView.isVisible = false
            errorView.clear()
            transferList.isVisible = true
        }
        hideLoading()
    }

    private fun showFullPageLoading() = with(binding) {
        transferList.isVisible = false
        skeleton.conversationsSkeleton.apply {
            isVisible = true
            startShimmer()
        }
    }

    /**
     * Makes the list visible again whenever the skeleton is hidden.
     */
    private fun hideFullPageLoading() = with(binding) {
        transferList.isVisible = true
        skeleton.conversationsSkeleton.apply {
            isVisible = false
            stopShimmer()
        }
    }

    private fun showLinearLoading() = with(binding.progressBar) { isVisible = true }
    private fun hideLinearLoading() = with(binding.progressBar) { isVisible = false }

    private fun hideLoading() = with(binding) {
        swipeToRefresh.isRefreshing = false
        hideFullPageLoading()
    }

    /**
     * A null title or message is shown as an empty string.
     */
    private fun showError(conversationsError: ConversationsError) = with(binding) {
        errorView.setTitle(conversationsError.errorTitle ?: "")
        errorView.setMessage(conversationsError.errorMessage ?: "")
        errorView.setImage(conversationsError.errorImage)
        errorView.visible()
        transferList.isVisible = false
        hideLoading()
    }

    /**
     * These argument key strings are not read anywhere in this class.
     */
    companion object {
        const val CONVERSATION_ID_ARG = "CONVERSATION_ID_ARG"
        const val PEER_NAME_ARG = "PEER_NAME_ARG"
        const val QUEUE_ID_ARG = "QUEUE_ID_ARG"

        /**
         * Builds and shows the dialog at once and returns it. Because it is not cancelable, it
         * closes only through one of its two buttons.
         */
        fun showTransferConfirmDialog(
            context: Context,
            from: String,
            to: String,
            onTransfer: () -> Unit,
            onCancel: () -> Unit
        ): AlertDialog {
            // The context is wrapped in AppTheme so the dialog uses the app theme whatever context
            // is passed.
            return AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme))
                .setMessage(context.getString(CommonR.string.call_transfer_confirmation, from, to))
                .setPositiveButton(CommonR.string.transfer) { _, _ -> onTransfer() }
                .setNegativeButton(CommonR.string.cancel) { _, _ -> onCancel() }
                .setCancelable(false)
                .show()
        }
    }
}
