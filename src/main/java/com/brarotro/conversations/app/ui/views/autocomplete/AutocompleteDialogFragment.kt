/*
 * A full-screen dialog base where the user types a query and picks from a paged list supplied by a
 * subclass's adapter and view model. Typed text is debounced and passed to the view model, whose
 * paging flow is submitted to the adapter while the view is started. The adapter's load states
 * decide what is shown: the list, a full-screen error view, or a spinner in the input's end icon.
 * Append failures get a snackbar with retry. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.brarotro.conversations.app.ui.views.autocomplete

import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.MenuRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.brarotro.conversations.app.databinding.DialogAutocompleteBinding
import com.brarotro.conversations.app.databinding.RowAutocompleteItemBinding
import com.brarotro.conversations.app.exceptions.CMAppException
import com.brarotro.conversations.app.ui.views.ScrollToTopDataObserver
import com.brarotro.conversations.app.utils.getProgressBarDrawable
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.hideKeyboard
import com.brarotro.conversations.sdk.ui.utils.invisible
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.textChanges
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.ui.views.BaseFullScreenDialogFragment
import com.brarotro.conversations.sdk.ui.views.ErrorView
import com.brarotro.conversations.sdk.ui.views.SnackbarBuilder
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The typeface is derived from the current one, so only the weight changes and the font family is
 * kept.
 */
fun RowAutocompleteItemBinding.showRowAsSelectedIf(isSelected: Boolean) {
    val context = root.context
    if (isSelected) {
        name.setTextColor(context.getColorCompat(R.color.cm_color_text_primary))
        name.typeface = Typeface.create(name.typeface, Typeface.BOLD)
        checkmark.show()
    } else {
        name.setTextColor(context.getColorCompat(R.color.cm_color_extra_dark_gray))
        name.typeface = Typeface.create(name.typeface, Typeface.NORMAL)
        checkmark.hide()
    }
}

abstract class AutocompleteDialogFragment<T : Any> : BaseFullScreenDialogFragment() {
    private var _binding: DialogAutocompleteBinding? = null

    abstract val hint: String
    abstract val title: String

    @get:MenuRes
    abstract val menuRes: Int?

    abstract fun createAdapter(): PagingDataAdapter<T, *>
    abstract val viewModel: AutocompleteViewModel<T>

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: DialogAutocompleteBinding
        get() = _binding!!

    /**
     * Prefers the app exception's context-aware message, then the throwable's own message, then a
     * generic fallback string.
     */
    private fun cmLocalizedMessage(throwable: Throwable): String {
        return if (throwable is CMAppException) {
            throwable.getMessage(requireContext())
        } else {
            throwable.message ?: getString(R.string.something_went_wrong)
        }
    }

    private fun hideInputEndIcon() {
        binding.inputLayout.apply {
            endIconMode = TextInputLayout.END_ICON_NONE
            setEndIconOnClickListener(null)
            error = null
        }
    }

    private fun hideLoading() {
        hideInputEndIcon()
        binding.swipeToRefresh.isRefreshing = false
    }

    private fun setupAdapter(adapter: RecyclerView.Adapter<*>) {
        adapter.registerAdapterDataObserver(adapterDataObserver)
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            context?.getDrawableCompat(R.drawable.cm_list_divider)
                ?.let { setDrawable(it) }
        }.also {
            binding.recycler.addItemDecoration(it)
        }
        // Pull-to-refresh and load state handling only apply to paging adapters
        binding.swipeToRefresh.isEnabled = adapter is PagingDataAdapter<*, *>
        if (adapter is PagingDataAdapter<*, *>) {
            binding.swipeToRefresh.setOnRefreshListener {
                binding.swipeToRefresh.isRefreshing = true
                adapter.refresh()
            }
            adapter.addLoadStateListener { loadState ->
                val refresh = loadState.refresh
                val append = loadState.append

                // Any refresh or append in progress only shows the spinner in the input and leaves
                // the list untouched, so the current rows stay visible while a new query loads.
                if (refresh is LoadState.Loading || append is LoadState.Loading) {
                    showInputLoading()
                } else {
                    if (refresh is LoadState.Error) {
                        showFullScreenError(
                            title = cmLocalizedMessage(refresh.error),
                            image = if (refresh.error is CMAppException) ErrorView.Image.NO_CONTENT else ErrorView.Image.ERROR,
                        ) {
                            adapter.refresh()
                        }
                    } else if ((refresh.endOfPaginationReached || append.endOfPaginationReached) &&
                        adapter.itemCount == 0
                    ) {
                        showFullScreenError(
                            title = getString(R.string.nothing_found),
                            image = ErrorView.Image.NO_CONTENT,
                        )
                    } else {
                        showContent()
                    }
                }
                // Checked apart from the branches above, so a failed page load shows a snackbar
                // with retry while the rows already loaded stay on screen.
                if (append is LoadState.Error) {
                    showMessage(
                        message = cmLocalizedMessage(append.error),
                    ) {
                        addRetryButton { adapter.retry() }
                    }
                }
            }
        }
        // The adapter is attached only after its observer and load-state listener are registered.
        binding.recycler.adapter = adapter
    }

    private fun showContent() {
        hideLoading()
        binding.apply {
            errorView.hide()
            errorView.clear()
            recycler.show()
            contentLoading.invisible()
        }
    }

    private fun showFullScreenError(
        title: String,
        image: ErrorView.Image,
        refreshAction: (() -> Unit)? = null,
    ) {
        hideLoading()
        binding.apply {
            errorView.setTitle(title)
            errorView.setImage(image)
            if (refreshAction != null) {
                errorView.setActionText(R.string.retry)
                errorView.setAction(View.OnClickListener { refreshAction.invoke() })
            }
            errorView.visible()
            recycler.invisible()
            contentLoading.invisible()
        }
    }

    private fun showInputLoading() {
        binding.inputLayout.apply {
            error = null
            endIconMode = TextInputLayout.END_ICON_CUSTOM

            // Started when it is Animatable so the spinner moves while shown.
            val progressDrawable = context.getProgressBarDrawable()
            (progressDrawable as? Animatable)?.start()
            endIconDrawable = progressDrawable
            setEndIconTintList(context.getColorStateListCompat(com.brarotro.conversations.app.R.color.colorPrimary))
            setEndIconOnClickListener(null)
        }
    }

    /**
     * Lazy so binding.recycler is first read in setupAdapter, after the binding has been inflated.
     */
    private val adapterDataObserver by lazy {
        ScrollToTopDataObserver(binding.recycler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogAutocompleteBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // These steps run before super and before _binding is cleared, because each one reads the
        // binding.
        binding.input.clearFocus()
        binding.swipeToRefresh.setOnRefreshListener(null)
        // runCatching swallows any failure here. For example, unregistering an observer that was
        // never registered with this adapter throws.
        runCatching {
            binding.recycler.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
            adapterDataObserver.releaseRecycler()
        }
        super.onDestroyView()
        _binding = null
    }

    @CallSuper
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the soft keyboard shown so the user can type at once.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
        )
        binding.toolbar.title = title
        binding.inputLayout.hint = hint

        // Each change restarts a 300 ms wait, and only text that stays unchanged that long reaches
        // the view model. For example, typing "abc" quickly sends one query, "abc". Collection
        // pauses below STARTED and ends with the view's lifecycle.
        binding.input
            .textChanges()
            .debounce(300)
            .onEach { viewModel.onTextChanged(it.toString()) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The keyboard action sends the current text at once, bypassing the debounce, then hides
        // the keyboard. Returning true marks the action handled.
        binding.input.setOnEditorActionListener { _, _, _ ->
            viewModel.onTextChanged(binding.input.text.toString())
            binding.input.hideKeyboard()
            true
        }
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        menuRes?.let { menuRes ->
            binding.toolbar.inflateMenu(menuRes)
        }
        binding.toolbar.setOnMenuItemClickListener {
            viewModel.onMenuClick(it)
            true
        }

        // Each new view starts from an empty, focused field.
        binding.input.setText("")
        binding.input.requestFocus()

        // One adapter is created per view and fully wired before any data is submitted to it.
        val adapter = createAdapter()
        setupAdapter(adapter)

        // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels it
        // when stopped. collectLatest abandons a pending submitData as soon as newer PagingData
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.data.collectLatest {
                    adapter.submitData(it)
                }
            }
        }
    }

    fun setMenuItemEnabled(menuItemId: Int, enabled: Boolean) {
        // Does nothing when the menu has no item with that id.
        binding.toolbar.menu.findItem(menuItemId)?.isEnabled = enabled
    }

    fun showMessage(
        message: String,
        builder: SnackbarBuilder.() -> SnackbarBuilder = { this },
    ) {
        // Callers use the builder lambda to add options such as a retry button; the default
        // returns the builder unchanged.
        builder(SnackbarBuilder.builder(binding.root, message, 0)).build().show()
    }
}
