/*
 * Holds the list of queues a call can be transferred to: it loads the queues once, then serves a
 * paged list that can be searched. Creating the model calls fetchTransferQueues, which raises the
 * loading flag and asks the repository to fetch. Only on success does it emit an empty query,
 * which fills the list. After that, each query from searchQueues or a refetch goes through
 * queueQuery into queues. There it becomes a paged repository search that is also given
 * agentQueueId.
 */
package com.brarotro.conversations.app.ui.call.transfer.queue

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.app.di.DefaultDispatcher
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.repositories.QueueRepo
import com.brarotro.conversations.app.ui.call.transfer.BaseCallTransferViewModel
import com.brarotro.conversations.app.usecase.call.TransferCall
import com.brarotro.conversations.sdk.models.queue.TransferQueue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class CallTransferToQueueViewModel @Inject constructor(
    private val queueRepo: QueueRepo,
    transferCall: TransferCall,
    errorManager: ErrorManager,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher
) : BaseCallTransferViewModel(
    transferCall = transferCall,
    errorManager = errorManager
) {
    var agentQueueId: String? = null
    /**
     * With a replay of one and DROP_OLDEST, only the newest query is kept, so tryEmit never fails
     * and a new collector of queues gets the last query at once.
     */
    private val queueQuery = MutableSharedFlow<String>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * transformLatest cancels the running search when a newer query arrives. cachedIn shares the
     * paged data among collectors while viewModelScope lives. agentQueueId is read each time a
     * query is handled, so it must be set before that query is emitted.
     */
    val queues: Flow<PagingData<TransferQueue>> = queueQuery.transformLatest { query ->
        emitAll(
            queueRepo.searchTransferQueues(
                query = query,
                currentQueueId = agentQueueId
            )
        )
    }.cachedIn(viewModelScope)

    init {
        fetchTransferQueues()
    }

    fun fetchTransferQueues() {
        viewModelScope.launch(dispatcher) {
            // If the fetch throws, no query is emitted, so queues stays empty until a search or a
            // later call emits one.
            runCatching {
                _loading.value = true
                queueRepo.fetchTransferQueues()
            }.onSuccess {
                queueQuery.emit("") // initial fetch, update the list
            }.onFailure {
                Timber.e(it, "Fetch transfer queues failed!")
            }
            // Runs after both success and failure, so the loading flag is always cleared.
            _loading.value = false
        }
    }

    fun searchQueues(query: String) {
        queueQuery.tryEmit(query)
    }
}
