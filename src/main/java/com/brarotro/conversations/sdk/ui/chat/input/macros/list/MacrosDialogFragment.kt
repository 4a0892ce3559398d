/*
 * Shows a full-screen dialog that lists macros for one conversation and channel, with search, tag
 * chips, pull-to-refresh and preview, and reports an applied macro to the host through
 * ResultListener. newInstance sets the shared MacrosViewModelFactory's sdk and a fresh MacrosCache
 * before the view model is built. onViewCreated collects viewState, message and the debounced
 * search text while the view is at least started. renderState turns each state into list, error,
 * tag, progress or confirmation-dialog updates. A macro runs through viewModel.executeMacro,
 * started from a list click or from the preview dialog's fragment result, and once the state
 * carries appliedMacro the listener is called and the dialog closes.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.macro.MacroTag
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.template.Template
import com.brarotro.conversations.sdk.ui.chat.input.macros.MacrosCache
import com.brarotro.conversations.sdk.ui.chat.input.macros.MacrosViewModelFactory
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment
import com.brarotro.conversations.sdk.ui.chat.input.macros.tags.MacroTagsDialogFragment
import com.brarotro.conversations.sdk.ui.databinding.DialogMacrosBinding
import com.brarotro.conversations.sdk.ui.utils.ViewUtils
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.utils.textChanges
import com.brarotro.conversations.sdk.ui.utils.visible
import com.brarotro.conversations.sdk.ui.views.BaseFullScreenDialogFragment
import com.brarotro.conversations.sdk.ui.views.ErrorView
import com.brarotro.conversations.sdk.ui.views.SnackbarBuilder
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class MacrosDialogFragment : BaseFullScreenDialogFragment() {

    /**
     * Being a fun interface, a lambda can be assigned; mobileTemplate is the state's
     * templateToSend and may be null.
     */
    fun interface ResultListener {
        fun onMacroApplied(macro: Macro, mobileTemplate: Template?)
    }

    private var _binding: DialogMacrosBinding? = null
    /**
     * Throws IllegalStateException when read outside the onCreateView to onDestroyView window,
     * because _binding is null there.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Scoped to this fragment; the factory is an object whose sdk and macrosCache must already be
     * set, which newInstance does.
     */
    internal val viewModel: MacrosViewModel by viewModels { MacrosViewModelFactory }

    /**
     * Held only in memory; when null, an applied macro still closes the dialog, but nothing is
     * notified.
     */
    var resultListener: ResultListener? = null

    /**
     * Kept so onDestroyView can dismiss it and showTemplateConfirmationDialog can skip opening a
     * second copy.
     */
    private var templateConfirmationDialog: AlertDialog? = null

    /**
     * Built at construction, but the lambdas read conversationId and channel from arguments only
     * when clicked. The preview goes on parentFragmentManager, the same manager the onCreate
     * result listener is registered with.
     */
    private val adapter = MacrosAdapter(
        onPreviewClicked = {
            MacroPreviewDialogFragment.newInstance(it, channel)
                .show(parentFragmentManager, TAG_MACRO_PREVIEW)
        },
        onMacroClicked = {
            viewModel.executeMacro(it, conversationId, channel)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than per view, so it persists across view recreation; a
        // missing or blank macro id is ignored.
        setFragmentResultListener("com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment.RESULT_REQUEST_KEY") { _, bundle ->
            val macroId = bundle.getString("com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewDialogFragment.TO_EXECUTE_MACRO_ID")
            if (!macroId.isNullOrBlank()) {
                viewModel.executeMacro(macroId, conversationId, channel)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogMacrosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the listener and dismissing the confirmation dialog before the binding is
        // nulled stops callbacks into a dead view and avoids a leaked dialog window.
        binding.swipeToRefresh.setOnRefreshListener(null)
        templateConfirmationDialog?.dismiss()
        templateConfirmationDialog = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        setUpAdapter()

        // renderState runs for each state only while the view lifecycle is at least STARTED;
        // collection stops on stop and resumes on start.
        viewModel.viewState
            .onEach(::renderState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Wait for typing to pause before filtering the list
        binding.searchInput.textChanges()
            .debounce(300L)
            .onEach { viewModel.onSearchQueryChanged(it.toString()) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted message becomes an indefinite snackbar via showMessage.
        viewModel.message
            .onEach { showMessage(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.searchInputLayout.setEndIconOnClickListener {
            // fragmentManager is nullable here; when it is null the tag picker is not shown.
            fragmentManager?.let {
                MacroTagsDialogFragment.Companion.newInstance().show(it, "macro tags")
            }
        }
    }

    /**
     * Shared by pull-to-refresh and the error view's retry action.
     */
    private fun refreshList() {
        viewModel.fetchMacros()
    }

    internal fun renderState(state: MacrosViewState) {
        // Asks only while confirmation is requested and no answer is recorded yet; repeated states
        // with the same flags don't stack dialogs because of the isShowing guard.
        if (state.requestTemplateConfirmation && state.isTemplateSendConfirmed == null) {
            showTemplateConfirmationDialog()
        }

        // An applied macro overrides every other field; returning right after dismiss keeps the
        // rest of the method from touching views.
        val macro = state.appliedMacro
        if (macro != null) {
            resultListener?.onMacroApplied(macro, state.templateToSend)
            dismiss()
            return
        }

        binding.swipeToRefresh.isRefreshing = state.isListLoading
        binding.progressBar.visible(state.isExecuteLoading)

        val macros = state.macros
        val error = state.error

        // A macro list wins over an error; when both are null the list and error views are left as
        // they were.
        when {
            macros != null -> {
                adapter.submitList(macros)

                // An empty filtered list with allMacrosSize 12 shows nothing_found, while
                // allMacrosSize 0 shows no_macros.
                if (macros.isEmpty()) {
                    showError(
                        getString(
                            if (state.allMacrosSize > 0) {
                                R.string.nothing_found
                            } else {
                                R.string.no_macros
                            }
                        ),
                        image = ErrorView.Image.NO_CONTENT
                    )
                } else {
                    showList()
                }

                // Runs after showError, which hides the tags row, so active tags reappear even
                // over an empty-result message.
                showTags(state.tags)
            }
            error != null -> {
                showError(
                    getString(R.string.something_went_wrong),
                    error.cause?.message ?: error.message,
                    refreshAction = true,
                    image = ErrorView.Image.ERROR
                )
            }
        }
    }

    private fun setUpAdapter() {
        with(binding) {
            recycler.adapter = adapter
            recycler.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // The custom divider is set only if the drawable resolves; otherwise the
                    // decoration's default divider stays.
                    requireContext().getDrawableCompat(R.drawable.cm_list_divider)?.let {
                        setDrawable(it)
                    }
                }
            )
            swipeToRefresh.setOnRefreshListener(::refreshList)
        }
    }

    private fun setUpToolbar() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    private fun showError(
        title: String? = null,
        detail: String? = null,
        refreshAction: Boolean = false,
        image: ErrorView.Image,
    ) {
        with(binding) {
            // Clearing first keeps a title, message or retry action from an earlier call from
            // carrying over.
            errorView.clear()
            title?.let { errorView.setTitle(it) }
            detail?.let { errorView.setMessage(it) }
            if (refreshAction) {
                errorView.setActionText(R.string.retry)
                errorView.setAction { refreshList() }
            }
            errorView.setImage(image)
            errorView.show()
            recycler.hide()
            tags.hide()
        }
    }

    /**
     * Leaves the tags row alone; showTags decides its visibility.
     */
    private fun showList() {
        binding.errorView.hide()
        binding.recycler.show()
    }

    internal fun showMessage(message: String) {
        // A blank message falls back to the generic error text; LENGTH_INDEFINITE with an OK
        // button keeps it up until the user closes it.
        SnackbarBuilder.builder(binding.root, message.ifBlank { getString(R.string.something_went_wrong) }, Snackbar.LENGTH_INDEFINITE)
            .setSingleLine(false)
            .addOkButton()
            .build()
            .show()
    }

    private fun showTags(tagsSet: Set<MacroTag>?) {
        with(binding) {
            // Chips are rebuilt from scratch on every render, so the group always mirrors the
            // current tag set.
            tagsChipGroup.removeAllViews()

            tagsSet?.forEach { tag ->
                val chip = ViewUtils.createTagChip(requireContext(), tag.name ?: "") {
                    viewModel.removeTag(tag)
                }
                chip.isEnabled = true

                tagsChipGroup.addView(chip)
            }

            // Visible only when at least one tag is set; null and empty both hide it.
            tags.show(!tagsSet.isNullOrEmpty())
        }
    }

    private fun showTemplateConfirmationDialog() {
        if (templateConfirmationDialog?.isShowing == true) return
        // Not cancelable, so back presses and outside touches can't close it; only the OK and
        // Cancel buttons report a choice to the view model.
        templateConfirmationDialog = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.do_you_want_to_send_the_selected_template))
            .setPositiveButton(R.string.ok) { _, _ -> viewModel.confirmTemplateSend() }
            .setNegativeButton(R.string.cancel) { _, _ -> viewModel.cancelTemplateSend() }
            .setCancelable(false)
            .show()
    }

    companion object {
        const val TAG = "macros"

        private const val TAG_MACRO_PREVIEW = "macro preview"

        private const val EXTRAS_CONVERSATION_ID = "com.brarotro.conversations.sdk.ui.chat.input.macros.list.MacrosDialogFragment.EXTRAS_CONVERSATION_ID"
        private const val EXTRAS_CHANNEL = "com.brarotro.conversations.sdk.ui.chat.input.macros.list.MacrosDialogFragment.EXTRAS_CHANNEL"

        fun newInstance(
            conversationId: String,
            channel: MessageChannel,
            sdk: ConversationsMobile
        ): MacrosDialogFragment {
            // The factory is shared, so each call overwrites sdk and swaps in an empty cache for
            // the next view model it builds.
            MacrosViewModelFactory.sdk = sdk
            MacrosViewModelFactory.macrosCache = MacrosCache()

            return MacrosDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRAS_CONVERSATION_ID, conversationId)
                    putParcelable(EXTRAS_CHANNEL, channel)
                }
            }
        }
    }

    /**
     * Re-read from arguments on each access; a missing id gives an empty string, and a missing
     * channel gives UNKNOWN.
     */
    private val conversationId get() = arguments?.getString(EXTRAS_CONVERSATION_ID) ?: ""
    private val channel get() = arguments?.getParcelable<MessageChannel>(EXTRAS_CHANNEL) ?: MessageChannel.UNKNOWN
}
