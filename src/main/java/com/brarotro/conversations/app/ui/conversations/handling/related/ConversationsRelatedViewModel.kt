/*
 * Backs the related-conversations screen by supplying a paged list of conversations related to one
 * conversation and by linking a conversation to a parent. The paged flow is built once and cached
 * in the view model scope, so collectors share one paging source. Linking runs in a coroutine that
 * sets the inherited loading flow around the call, then reports success on linkAdded or failure as
 * a snackbar error.
 */
package com.brarotro.conversations.app.ui.conversations.handling.related

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.ui.conversations.BaseConversationViewModel
import com.brarotro.conversations.app.usecase.conversations.GetConversationsRelated
import com.brarotro.conversations.app.usecase.conversations.LinkConversations
import com.brarotro.conversations.sdk.models.StatusCode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ConversationsRelatedViewModel @Inject constructor(
    errorManager: ErrorManager,
    private val getConversationsRelated: GetConversationsRelated,
    private val linkConversations: LinkConversations
) : BaseConversationViewModel(errorManager, AnalyticsManager.Screen.CONVERSATIONS_HANDLING) {

    /**
     * Holds the first flow built; later fetchConversations calls return it whatever id they pass.
     */
    private var conversations: Flow<PagingData<ConversationAdapterItem>>? = null

    /**
     * One extra slot with DROP_OLDEST means emit never suspends: a slow collector sees only the
     * latest pending event, and with no subscriber the event is lost.
     */
    private val _linkAdded = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val linkAdded: Flow<Unit> = _linkAdded

    fun fetchConversations(conversationId: String): Flow<PagingData<ConversationAdapterItem>> {
        return conversations ?: getConversationsRelated(conversationId)
            .cachedIn(viewModelScope)
            .also { conversations = it }
    }

    fun linkConversation(parentId: String, newId: String) {
        viewModelScope.launch {
            // Only a thrown exception takes the catch path, which clears loading itself and
            // returns, so the final loading emit is not repeated.
            val actionResult = try {
                _loading.emit(true)
                linkConversations(parentId, newId)
            } catch (throwable: Throwable) {
                handleSnackbarError(throwable)
                _loading.emit(false)
                return@launch
            }
            // A non-success status arrives without an exception, so its message is wrapped in a
            // Throwable to reach the same snackbar handling.
            if (actionResult.statusCode == StatusCode.SUCCESS) {
                _linkAdded.emit(Unit)
            } else {
                handleSnackbarError(Throwable(actionResult.message))
            }
            _loading.emit(false)
        }
    }
}
