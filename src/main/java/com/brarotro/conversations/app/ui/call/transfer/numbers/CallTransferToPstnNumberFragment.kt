/*
 * Lets the user pick a phone number to transfer the current call to. The view model's paged
 * numbers feed the adapter while the view is at least started, and search queries go to the view
 * model. Tapping a number opens a confirmation dialog, and confirming asks the view model to
 * transfer the call. The fragment must be built through newInstance, because the tap handler calls
 * requireArguments.
 */
package com.brarotro.conversations.app.ui.call.transfer.numbers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import com.brarotro.conversations.app.models.calls.transfer.CallTransferTo
import com.brarotro.conversations.app.ui.call.transfer.BaseCallTransferFragment
import com.brarotro.conversations.app.ui.call.transfer.CallTransferAdapter
import com.brarotro.conversations.app.ui.call.transfer.CallTransferViewHolder
import com.brarotro.conversations.app.ui.call.transfer.TransferData
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class CallTransferToPstnNumberFragment : BaseCallTransferFragment() {

    override val parentViewModel: CallTransferToNumberViewModel by viewModels<CallTransferToNumberViewModel>()
    /**
     * Arguments are read only when an item is tapped, after the fragment is attached, and a
     * missing key falls back to an empty string.
     */
    override val adapter: PagingDataAdapter<TransferData, CallTransferViewHolder> = CallTransferAdapter { transferTo: CallTransferTo ->
        showTransferConfirmDialog(requireContext(), requireArguments().getString("PEER_NAME_ARG", ""), transferTo.name,
            onTransfer = {
                val conversationId = requireArguments().getString("CONVERSATION_ID_ARG", "")
                parentViewModel.transferCall(conversationId, CallTransferRequest.CallTransferToNumber(transferTo.id))
            },
            onCancel = {
                Timber.d("Transfer to number cancelled")
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle stops collecting when the view stops and restarts it on start.
        // collectLatest drops an unfinished submitData when new paging data arrives, such as after
        // a search.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                parentViewModel.numbers.collectLatest {
                    adapter.submitData(it)
                }
            }
        }
    }

    override fun search(query: String) {
        parentViewModel.searchNumbers(query)

    }

    override val searchHint: Int = R.string.enter_name_or_number

    companion object {
        /**
         * These argument keys must match the ones the adapter callback reads.
         */
        fun newInstance(conversationId: String, peerName: String): CallTransferToPstnNumberFragment {
            val args = Bundle().also {
                it.putString("CONVERSATION_ID_ARG", conversationId)
                it.putString("PEER_NAME_ARG", peerName)
            }
            return CallTransferToPstnNumberFragment().also { fragment ->
                fragment.arguments = args
            }
        }
    }
}
