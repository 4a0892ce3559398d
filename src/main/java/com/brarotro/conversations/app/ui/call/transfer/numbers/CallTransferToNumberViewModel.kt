/*
 * Drives transferring a call to a phone number. It keeps the chosen sender (from) and destination
 * (to), and enabled becomes true only when both are set. On creation it refreshes whether transfer
 * to any number is allowed. It also pages numbers matching a search, using the same
 * restart-on-new-query flow as the agent screen. transferCall builds a number transfer request
 * from the current choices and passes it to the base class.
 */
package com.brarotro.conversations.app.ui.call.transfer.numbers

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.models.calls.transfer.CallTransferTo
import com.brarotro.conversations.app.ui.call.transfer.BaseCallTransferViewModel
import com.brarotro.conversations.app.ui.call.transfer.TransferData
import com.brarotro.conversations.app.usecase.call.GetTransferCallNumbers
import com.brarotro.conversations.app.usecase.call.IsTransferToAnyNumberAllowed
import com.brarotro.conversations.app.usecase.call.TransferCall
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.conversations.CallTransferRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class CallTransferToNumberViewModel @Inject constructor(
    transferCall: TransferCall,
    errorManager: ErrorManager,
    private val getTransferCallNumbers: GetTransferCallNumbers,
    private val isTransferToAnyNumberAllowed: IsTransferToAnyNumberAllowed,
) : BaseCallTransferViewModel(transferCall, errorManager) {

    /**
     * Whether the transfer button is offered: only once both from and to are set.
     */
    val enabled = MutableStateFlow(false)

    var from: Sender? = null
        set(value) {
            // enabled is computed from the incoming value and the other field before storing. For
            // example, setting from while to is null gives false, and setting to afterwards gives
            // true.
            enabled.value = value != null && to != null
            field = value
        }

    var to: CallTransferTo? = null
        set(value) {
            // This mirrors the from setter, so selection order does not matter. Clearing either
            // field turns enabled back to false.
            enabled.value = value != null && from != null
            field = value
        }

    init {
        // The refresh is launched once per ViewModel in viewModelScope and is not awaited.
        viewModelScope.launch { isTransferToAnyNumberAllowed.refresh() }
    }

    private val numbersQuery = MutableStateFlow("")
    /**
     * Unlike agent search, the query is passed on as is, even when blank.
     */
    val numbers: Flow<PagingData<TransferData>> = numbersQuery.transformLatest { query ->
        emitAll(getTransferCallNumbers(query))
    }.catch { handleError(it) }.cachedIn(viewModelScope)

    fun searchNumbers(query: String) {
        numbersQuery.value = query
    }

    fun transferCall(conversationId: String) {
        // This calls the two-argument base overload. A missing destination falls back to an empty
        // id, and a missing sender passes a null number.
        transferCall(
            conversationId,
            CallTransferRequest.CallTransferToNumber(
                to?.id ?: "",
                from?.number,
            )
        )
    }
}
