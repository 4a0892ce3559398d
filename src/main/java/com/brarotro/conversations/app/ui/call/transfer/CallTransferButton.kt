/*
 * Drives the call-transfer agent picker from a circular button and tracks the dialog, the chosen
 * agent and the running data job. Loading restarts for each queue and query, with blank queries
 * passed as null. Every new data stream clears the adapter's selection. Choosing an agent enables
 * the dialog's transfer menu item. A transfer shows progress and disables that item while it
 * awaits the listener's result, then either cancels the dialog on success or shows a failure
 * snackbar and restores the item from the current selection.
 */
package com.brarotro.conversations.app.ui.call.transfer

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.snackbar.Snackbar
import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.R as AppR
import com.google.android.material.R as MaterialR
import com.brarotro.conversations.app.ui.views.CircleImageButton
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.TransferCallStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.CallTransferAgentsAdapter
import unnamed.CallTransferDialog
import unnamed.CallTransferListener
import unnamed.DismissSnackbarListener

internal class CallTransferButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
    defStyleRes: Int = 0
) : CircleImageButton(context, attrs, defStyle, defStyleRes) {
    private var transferDialog: CallTransferDialog? = null
    /**
     * Held as state so that a failed transfer can re-enable the transfer item depending on whether
     * an agent is still chosen.
     */
    private val selectedAgent = MutableStateFlow<Agent?>(null)
    private var dataSourceJob: Job? = null
    var transferPending = false

    companion object {
        fun showTransferFailed(button: CallTransferButton) {
            val dialog = button.transferDialog
            if (dialog != null) {
                val message = button.context.getString(R.string.call_transfer_failed)
                val snackbar = Snackbar.make(dialog.binding.root, message, Snackbar.LENGTH_LONG)
                val textView = snackbar.view.findViewById<TextView>(MaterialR.id.snackbar_text)
                textView.isSingleLine = false
                if (snackbar.duration == Snackbar.LENGTH_INDEFINITE) {
                    snackbar.setAction(R.string.dialog_ok, DismissSnackbarListener(snackbar))
                }
                snackbar.show()
            }
            // Progress is hidden either way, and the transfer item is re-enabled only if an agent
            // is still selected.
            button.transferDialog?.hideProgress()
            button.setDialogTransferButtonEnabled(button.selectedAgent.value != null)
        }

        private const val UNSET_VALUE = -1
    }

    private fun setDialogTransferButtonEnabled(isEnabled: Boolean) {
        val dialog = transferDialog
        // The item is toggled only when the dialog has a menu click listener; otherwise it stays
        // as it was.
        if (dialog != null && dialog.menuItemClickListener != null) {
            dialog.binding.toolbar.menu.findItem(AppR.id.transfer)?.isEnabled = isEnabled
        }
    }

    fun updateDataSource(
        adapter: CallTransferAgentsAdapter,
        listener: CallTransferListener,
        lifecycleScope: LifecycleCoroutineScope,
        queueId: String?,
        query: String?
    ) {
        // Cancelling the previous job stops the older stream so that it no longer feeds the
        // adapter.
        dataSourceJob?.cancel()
        dataSourceJob = lifecycleScope.launch {
            listener.h(queueId, query).collectLatest {
                // The old selection is reset and redrawn before new data is submitted, because
                // positions from the previous list no longer apply.
                val prevPosition = adapter.selectedPosition
                adapter.selectedPosition = UNSET_VALUE
                adapter.notifyItemChanged(prevPosition)
                adapter.onAgentSelected(null)
                adapter.submitData(it)
            }
        }
    }

    private fun onQueryChanged(
        adapter: CallTransferAgentsAdapter,
        listener: CallTransferListener,
        scope: LifecycleCoroutineScope,
        queueId: String,
        queryString: String
    ) {
        var query: String? = queryString
        // Blank input is passed on as null, so whitespace alone does not count as a query.
        if (queryString.isBlank()) {
            query = null
        }
        updateDataSource(adapter, listener, scope, queueId, query)
    }

    private fun onAgentSelected(agent: Agent?) {
        selectedAgent.value = agent
        setDialogTransferButtonEnabled(agent != null)
    }

    private suspend fun transfer(lifecycleScope: CoroutineScope, listener: CallTransferListener, selectedAgentId: String) {
        transferDialog?.showProgress()
        setDialogTransferButtonEnabled(false)
        // A thrown failure is logged, reported and mapped to null here, so the status check below
        // is skipped.
        val transferResult = try {
            listener.g(selectedAgentId)
        } catch (t: Throwable) {
            Timber.tag(lifecycleScope::class.java.simpleName).e(t, "Call transfer failed.")
            showTransferFailed(this)
            null
        }
        if (transferResult != null) {
            when (transferResult.status) {
                TransferCallStatus.SUCCESS -> {
                    listener.f()
                    transferDialog?.cancel()
                }
                else -> {
                    // Any status other than SUCCESS is reported in the same way as a thrown
                    // failure.
                    Timber.tag(lifecycleScope::class.java.simpleName).w("Call transfer failed: ${transferResult.message}")
                    showTransferFailed(this)
                }
            }
        }
    }
}
