/*
 * Shows a full-screen dialog with a paged list from a view model, plus swipe-to-refresh, a spinner
 * and an error or empty view. onCreateView inflates the binding. onViewCreated then sets the
 * title, builds the adapter with createAdapter, wires refresh and load-state handling, and
 * collects viewModel.data into the adapter. Each load-state change decides the spinner, whether
 * the error view or the recycler is shown, and whether a snackbar appears. The back button and the
 * toolbar navigation icon both end in closeDialog.
 */
package com.brarotro.conversations.sdk.ui.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.lifecycle.coroutineScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.brarotro.conversations.sdk.ui.databinding.DialogSelectOptionBinding
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.visible

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class AbsSelectOptionDialogFragment<T : Any, E> : BaseFullScreenDialogFragment() {

    private var _binding: DialogSelectOptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * IllegalStateException from checkNotNull.
     */
    val binding: DialogSelectOptionBinding
        get() = checkNotNull(_binding)

    val sendResult = CompletableDeferred<E>()

    abstract val viewModel: SelectOptionViewModel<T>

    abstract fun createAdapter(): PagingDataAdapter<T, *>

    abstract fun getTitle(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Routes the system back button through closeDialog()
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                this@AbsSelectOptionDialogFragment.onBackPressed()
            }
        }
    }

    fun onBackPressed() = closeDialog()

    /**
     * Subclasses that override this must call super, or the dialog stays open on back press and
     * toolbar navigation.
     */
    @CallSuper
    open fun closeDialog() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogSelectOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view hierarchy; any binding access after this point throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = view.context.getString(getTitle())
        binding.toolbar.setNavigationOnClickListener(::dismissOnClick)
        val adapter = createAdapter()
        setupAdapter(adapter)

        // Collection is cancelled when the view is destroyed; collectLatest drops a pending
        // submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.data.collectLatest { data ->
                adapter.submitData(data)
            }
        }
    }

    private fun setupAdapter(adapter: RecyclerView.Adapter<*>) {
        with(binding) {
            // createAdapter returns a PagingDataAdapter by its type, so this is true for the
            // adapter passed from onViewCreated.
            val isUsingPaging = adapter is PagingDataAdapter<*, *>
            swipeToRefresh.isEnabled = isUsingPaging
            if (isUsingPaging) {
                // A pull reloads the list from its first page through PagingDataAdapter.refresh.
                swipeToRefresh.setOnRefreshListener { refreshAdapter(adapter) }
                (adapter as PagingDataAdapter<*, *>).addLoadStateListener { state -> onLoadStateChanged(adapter, state) }
            }
            recycler.adapter = adapter
        }
    }

    private fun onLoadStateChanged(
        adapter: RecyclerView.Adapter<*>,
        state: CombinedLoadStates
    ) {
        handleLoadState(state, adapter)
    }

    private fun handleLoadState(
        state: CombinedLoadStates,
        adapter: RecyclerView.Adapter<*>
    ) {
        // The spinner shows while either the first load or a next-page load is running; for
        // example, refresh NotLoading with append Loading still spins.
        val refreshing = state.refresh is LoadState.Loading || state.append is LoadState.Loading
        binding.swipeToRefresh.isRefreshing = refreshing
        when {
            // A refresh error wins over the empty check; if its message is null, the title stays
            // blank because showError clears it first.
            state.refresh is LoadState.Error -> {
                val error = state.refresh as LoadState.Error
                showError(title = error.error.message, image = ErrorView.Image.ERROR)
            }

            // Empty state only after the refresh has finished and appending has reached the end with
            // nothing loaded; an empty list still loading keeps showing content.
            state.refresh is LoadState.NotLoading && state.append.endOfPaginationReached && adapter.itemCount == 0 -> {
                showError(image = ErrorView.Image.NO_CONTENT)
            }

            else -> {
                // Covers refresh Loading with zero items, so the recycler stays visible while
                // loading.
                showContent()
            }
        }
        (state.append as? LoadState.Error)?.error?.message?.let {
            showMessage(it)
        }
    }

    private fun showContent() {
        binding.errorView.hide()
        binding.recycler.show()
    }

    fun showError(
        title: String? = null,
        detail: String? = null,
        image: ErrorView.Image
    ) {
        // Resets title, message and action, so a null title or detail leaves no text from an
        // earlier error.
        binding.errorView.clear()
        if (title != null) {
            binding.errorView.setTitle(title)
        }
        if (detail != null) {
            binding.errorView.setMessage(detail)
        }
        binding.errorView.setImage(image)
        binding.errorView.visible()
        binding.recycler.invisible()
    }

    fun showMessage(message: String) {
        SnackbarBuilder.builder(
            binding.root,
            message,
            Snackbar.LENGTH_INDEFINITE
        ).addOkButton().build().show()
    }

    private fun dismissOnClick(view: View) {
        closeDialog()
    }

    companion object {
        /**
         * The cast holds because this is only registered when the adapter is a PagingDataAdapter.
         */
        private fun refreshAdapter(adapter: RecyclerView.Adapter<*>) =
            (adapter as PagingDataAdapter<*, *>).refresh()
    }
}
