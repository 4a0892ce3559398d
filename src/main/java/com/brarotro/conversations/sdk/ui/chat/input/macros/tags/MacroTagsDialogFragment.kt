/*
 * Shows a full-screen dialog listing macro tags from MacroTagsViewModel, where tapping a row
 * toggles that tag and the toolbar menu item applies the selection and closes the dialog. The view
 * model's viewState drives the screen: each emission either fills the list or shows ErrorView in
 * its place. Search text, swipe-to-refresh and the retry action all feed back into the view model.
 * Both flows are collected in the view lifecycle scope, so they stop when the view is destroyed.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.chat.input.macros.MacrosViewModelFactory
import com.brarotro.conversations.sdk.ui.databinding.DialogMacroTagsBinding
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.textChanges
import com.brarotro.conversations.sdk.ui.views.BaseFullScreenDialogFragment
import com.brarotro.conversations.sdk.ui.views.ErrorView
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class MacroTagsDialogFragment : BaseFullScreenDialogFragment() {

    companion object {
        const val TAG = "macro tags"

        fun newInstance(): MacroTagsDialogFragment {
            return MacroTagsDialogFragment()
        }
    }

    private var _binding: DialogMacroTagsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    internal val viewModel: MacroTagsViewModel by viewModels { MacrosViewModelFactory }

    /**
     * Created with the fragment, not the view, so it keeps its list across view recreation; each
     * row tap goes straight to toggleTag.
     */
    private val adapter: MacroTagsAdapter = MacroTagsAdapter { tag ->
        viewModel.toggleTag(tag)
    }

    private fun refreshList() {
        viewModel.fetchTags()
    }

    private fun renderState(state: MacroTagsViewState) {
        binding.swipeToRefresh.isRefreshing = state.isLoading

        val adapterItems = state.adapterItems
        val error = state.error

        // Items win over an error; when both are null only the refresh indicator changes and the
        // current list or error stays shown.
        when {
            adapterItems != null -> {
                adapter.submitList(adapterItems)
                if (adapterItems.isNullOrEmpty()) {
                    // An empty list with allTagsSize 4 means the search filtered everything out,
                    // giving nothing_found; with allTagsSize 0 there are no tags at all.
                    showError(
                        title = getString(if (state.allTagsSize > 0) R.string.nothing_found else R.string.no_tags),
                        image = ErrorView.Image.NO_CONTENT
                    )
                } else {
                    showList()
                }
            }
            error != null -> {
                // Prefers the underlying cause's message and falls back to the error's own
                // message.
                val message = error.cause?.message ?: error.message
                showError(getString(R.string.something_went_wrong), message, true, ErrorView.Image.ERROR)
            }
        }
    }

    private fun setUpAdapter() {
        binding.recycler.adapter = adapter
        val decoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        // The default divider is kept if the drawable cannot be resolved.
        requireContext().getDrawableCompat(R.drawable.cm_list_divider)?.let {
            decoration.setDrawable(it)
        }
        binding.recycler.addItemDecoration(decoration)
        binding.swipeToRefresh.setOnRefreshListener { refreshList() }
    }

    private fun setUpToolbar() {
        val toolbar = binding.toolbar

        toolbar.setNavigationOnClickListener {
            dismiss()
        }

        toolbar.setOnMenuItemClickListener {
            // Applies before dismissing so the selection is handed to the view model while this
            // fragment is still active.
            viewModel.applyTags()
            dismiss()
            true
        }
    }

    private fun showError(
        title: String? = null,
        detail: String? = null,
        refreshAction: Boolean = false,
        image: ErrorView.Image
    ) {
        // Cleared first so a title, message or retry action from an earlier error does not carry
        // over into this one.
        binding.errorView.clear()
        title?.let(binding.errorView::setTitle)
        detail?.let(binding.errorView::setMessage)
        if (refreshAction) {
            binding.errorView.setActionText(R.string.retry)
            binding.errorView.setAction { _ ->
                refreshList()
            }
        }
        binding.errorView.setImage(image)
        binding.errorView.show()
        binding.recycler.hide()
    }

    private fun showList() {
        binding.errorView.hide()
        binding.recycler.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMacroTagsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detached while the binding is still valid, because the binding is nulled right after
        // super.
        binding.swipeToRefresh.setOnRefreshListener(null)
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpAdapter()

        // flowWithLifecycle pauses collection while the view is below STARTED, so no render
        // reaches a stopped view.
        viewModel.viewState
            .onEach(::renderState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.searchInput
            .textChanges()
            .debounce(300)
            .onEach { searchQuery ->
                viewModel.onSearchQueryChanged(searchQuery.toString())
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
