/*
 * Each call to transferCall launches a coroutine in viewModelScope that does four things in order.
 * It raises loading, runs the TransferCall use case, and publishes a TransferResult tagged with
 * the kind of request. Then it lowers loading again. Subclasses share the protected loading flow
 * and can reuse handleError for their own failures.
 */
package com.brarotro.conversations.app.ui.call.transfer

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.calls.transfer.CallTransferType
import com.brarotro.conversations.app.ui.base.BaseViewModel
import com.brarotro.conversations.app.usecase.call.TransferCall
import com.brarotro.conversations.sdk.models.ActionResult
import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Shared part of the three transfer screens (agent, queue, number): sends the transfer request and
 * reports its outcome with the kind of transfer that was asked for. A request that throws is
 * reported as a result without a success status, carrying the error's text.
 */
abstract class BaseCallTransferViewModel(
    private val transferCall: TransferCall,
    private val errorManager: ErrorManager,
) : BaseViewModel() {

    /**
     * The outcome of one transfer request.
     */
    data class TransferResult(
        val actionResult: ActionResult,
        val type: CallTransferType,
    )

    /**
     * Protected so subclasses can drive the same loading indicator for their own loads.
     */
    protected val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    /**
     * There is no replay. A result emitted while nothing collects is dropped, and a collector that
     * starts later never sees earlier results. The single buffer slot lets emit return without
     * waiting on a slow collector.
     */
    private val _transferResult = MutableSharedFlow<TransferResult>(extraBufferCapacity = 1)
    val transferResult: SharedFlow<TransferResult> = _transferResult.asSharedFlow()

    fun transferCall(conversationId: String, request: CallTransferRequest) {
        viewModelScope.launch {
            _loading.value = true
            // Worked out before the request runs, so both the success and the failure result carry
            // the same type.
            val type = request.transferType()
            runCatching { transferCall.invoke(conversationId, request) }
                .onSuccess { _transferResult.emit(TransferResult(it, type)) }
                .onFailure { _transferResult.emit(TransferResult(ActionResult(message = handleError(it).detail), type)) }
            // Always reached after either branch, because runCatching turns a throw into a failure
            // instead of ending the coroutine early.
            _loading.value = false
        }
    }

    /**
     * Logs and tracks the failure for the transfer screen and returns what to show for it.
     */
    fun handleError(throwable: Throwable) = errorManager.handle(throwable, AnalyticsManager.Screen.CALL_TRANSFER)

    /**
     * The when has no else branch, so a new CallTransferRequest subclass will not compile until it
     * is mapped here.
     */
    private fun CallTransferRequest.transferType(): CallTransferType = when (this) {
        is CallTransferRequest.CallTransferToAgent -> CallTransferType.TO_AGENT
        is CallTransferRequest.CallTransferToQueue -> CallTransferType.TO_QUEUE
        is CallTransferRequest.CallTransferToNumber -> CallTransferType.TO_EXT_NUMBER
    }
}
