/*
 * Lets the user transfer an active call to a phone number. A "from" dropdown is filled with sender
 * numbers from the activity-scoped call model, and text typed into the "to" field drives a paged
 * number search in this fragment's own model. A confirmation dialog must be accepted before that
 * model is asked to transfer. The chosen "to" entry is held in viewModel.to: editing the text
 * clears it and sets viewModel.enabled to false, which hides the transfer button. Results come
 * back through transferResult, where success is passed on to the call model and failure appears as
 * a snackbar.
 */
package com.brarotro.conversations.app.ui.call.transfer.numbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.FragmentCallTransferToNumberBinding
import com.brarotro.conversations.app.ui.base.BaseThemeFragment
import com.brarotro.conversations.app.ui.call.CallViewModel
import com.brarotro.conversations.app.ui.call.transfer.BaseCallTransferFragment
import com.brarotro.conversations.app.ui.conversations.create.sender.SendersAdapter
import com.brarotro.conversations.sdk.models.StatusCode
import com.brarotro.conversations.sdk.ui.utils.hideKeyboard
import com.brarotro.conversations.sdk.ui.utils.textChanges
import com.brarotro.conversations.sdk.ui.views.SnackbarBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.CallTransferToAdapter
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.sdk.ui.R as SdkUiR

class CallTransferToNumberFragment : BaseThemeFragment(R.style.AppTheme) {

    private var _binding: FragmentCallTransferToNumberBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentCallTransferToNumberBinding get() = _binding!!

    private val viewModel: CallTransferToNumberViewModel by viewModels()
    private val callViewModel: CallViewModel by activityViewModels()
    /**
     * Created once per fragment instance, so it outlives each view. Its click callback stores the
     * picked entry and writes its name into the field. Because the text then equals
     * viewModel.to?.name, the debounced filter in setUpToField drops this setText, and the
     * selection is not wiped by a new search.
     */
    private val toAdapter by lazy {
        CallTransferToAdapter(requireContext()) { to ->
            viewModel.to = to
            binding.to.apply {
                setText(to.name)
                setSelection(length())
                dismissDropDown()
                clearFocus()
                hideKeyboard()

                // Switches from the search icon to the call icon to mark that a concrete number is
                // selected; the text-change handler switches it back.
                binding.toLayout.setStartIconDrawable(SdkUiR.drawable.cm_sdk_ui_ic_calls_color_24)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = with(FragmentCallTransferToNumberBinding.inflate(inflater, container, false)) { _binding = this; root }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectToSuggestions()
        collectFromSuggestions()
        listenTransferResult()

        setUpFromField()
        setUpToField()
        setUpTransferButton()

        listenLoading()
    }

    private fun listenTransferResult() {
        viewModel.transferResult
            .onEach { result ->
                if (result.actionResult.statusCode == StatusCode.SUCCESS) {
                    callViewModel.onSuccessfulTransfer(callTransferType = result.type)
                } else {
                    // Uses the generic failure string when the result carries no message.
                    showMessage(result.actionResult.message ?: getString(CommonR.string.call_transfer_failed))
                }
            }.launchWithLifecycle()
    }

    private fun collectFromSuggestions() {
        // Loading is requested on every view creation. A null senders value means nothing has
        // arrived yet, so the adapter is only set once a list exists.
        callViewModel.loadSenders()
        callViewModel.senders
            .onEach { numbers ->
                if (numbers != null) {
                    binding.from.setAdapter(SendersAdapter(binding.from.context, numbers.map(SendersAdapter.Item::Value)))
                }
            }
            .launchWithLifecycle()
    }

    private fun collectToSuggestions() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished submitData when newer PagingData arrives,
                // and repeatOnLifecycle stops collection below STARTED.
                viewModel.numbers.collectLatest(toAdapter::submitData)
            }
        }
    }

    private fun listenLoading() {
        viewModel.loading
            .onEach { loading ->
                if (loading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
            .launchWithLifecycle()
    }

    private fun showLoading() {
        binding.progressBar.isVisible = true
    }

    private fun hideLoading() {
        binding.progressBar.isGone = true
    }

    private fun setUpFromField() {
        binding.from.setOnItemClickListener { _, _, position, _ ->
            val selectedItem = binding.from.adapter.getItem(position) as? SendersAdapter.Item.Value
            // The safe cast gives null for any item that is not a Value, which clears the sender
            // instead of crashing.
            viewModel.from = selectedItem?.sender
        }
        binding.from.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.from.showDropDown()
                // The from field only allows picking from the list, so focusing it opens the
                // dropdown and hides the keyboard.
                binding.from.hideKeyboard()
            }
        }
        binding.from.setOnClickListener { binding.from.showDropDown() }
        TooltipCompat.setTooltipText(
            binding.tooltipAnchor,
            getString(CommonR.string.select_a_number_from_which_to_transfer_the_call)
        )
        // The end icon shows the tooltip by simulating a long press on the anchor view.
        binding.fromLayout.setEndIconOnClickListener { binding.tooltipAnchor.performLongClick() }
    }

    private fun setUpToField() {
        binding.to.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) binding.to.showDropDown() }
        binding.to.setOnClickListener { binding.to.showDropDown() }
        binding.to.setAdapter(toAdapter)
        // After 300 ms of quiet only the latest text is searched, so typing "12" then "123"
        // quickly runs one search for "123". Text equal to the selected entry's name is skipped:
        // after picking "Alice", the emitted "Alice" is dropped.
        binding.to
            .textChanges()
            .debounce(300L)
            .filter { text -> text.toString() != viewModel.to?.name }
            .onEach { text ->
                viewModel.enabled.value = false
                // Any edit invalidates an earlier selection, so the transfer cannot target a stale
                // entry.
                viewModel.to = null
                binding.toLayout.setStartIconDrawable(R.drawable.ic_search)
                viewModel.searchNumbers(text.toString())
            }
            .launchWithLifecycle()

        binding.to.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textView.clearFocus()
                binding.to.hideKeyboard()
            }
            // Returns true for every action, so all editor actions are consumed, not only DONE.
            true
        }
        binding.toLayout.setEndIconOnClickListener {
            // The empty text still passes the filter, because it is compared with a null name, and
            // so it triggers a search with an empty query after the debounce.
            binding.to.setText("")
            viewModel.to = null
        }

        // Registered here and removed in onDestroyView, because the lazily created adapter
        // survives view recreation.
        toAdapter.addLoadStateListener(toLoadStateListener)
    }

    /**
     * The refresh state drives the same progress bar as listenLoading, so whichever updates last
     * decides its visibility. Refresh errors go to the view model. Append errors show a snackbar
     * whose action calls retry to reload the failed page.
     */
    private val toLoadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        when (val refresh = loadState.refresh) {
            is LoadState.Loading -> showLoading()
            is LoadState.Error -> viewModel.handleError(refresh.error)
            else -> hideLoading()
        }

        (loadState.append as? LoadState.Error)?.also { state ->
            messageFactory().showMessage(
                msg = state.error.message ?: getString(CommonR.string.error_occurred_during_load),
                actionMsg = getString(CommonR.string.retry),
                action = { toAdapter.retry() }
            )
        }
    }

    private fun setUpTransferButton() {
        binding.transfer.setOnClickListener {
            // The dialog shows the peer name, or "unknown" when it is absent, and the selected
            // target's name. The conversation id is read from the arguments only when the transfer
            // is confirmed.
            BaseCallTransferFragment.showTransferConfirmDialog(
                context = requireContext(),
                from = requireArguments().getString("PEER_NAME_ARG", getString(CommonR.string.unknown)),
                to = viewModel.to?.name.orEmpty(),
                onTransfer = {
                    viewModel.transferCall(conversationId = requireArguments().getString("CONVERSATION_ID_ARG", ""))
                },
                onCancel = {
                    Timber.d("Call transfer to external number cancelled")
                },
            )
        }
        // Button visibility follows viewModel.enabled, so it is hidden while the target is
        // cleared.
        viewModel.enabled.onEach { enabled -> binding.transfer.isVisible = enabled }.launchWithLifecycle()
    }

    private fun showMessage(message: String) {
        SnackbarBuilder.builder(binding.root, message, 0).build().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Listeners are detached while the binding still exists, since _binding is nulled at the
        // end.
        binding.from.onItemClickListener = null
        binding.from.onFocusChangeListener = null
        binding.from.setOnClickListener(null)
        binding.fromLayout.setEndIconOnClickListener(null)
        binding.transfer.setOnClickListener(null)
        binding.toLayout.setEndIconOnClickListener(null)
        binding.to.onFocusChangeListener = null
        binding.to.setOnClickListener(null)
        toAdapter.removeLoadStateListener(toLoadStateListener)
        _binding = null
    }

    companion object {
        /**
         * The argument keys here must match the ones read in setUpTransferButton, or the defaults
         * are used.
         */
        fun newInstance(peerName: String, conversationId: String): CallTransferToNumberFragment {
            return CallTransferToNumberFragment().apply {
                arguments = Bundle().apply {
                    putString("PEER_NAME_ARG", peerName)
                    putString("CONVERSATION_ID_ARG", conversationId)
                }
            }
        }
    }
}
