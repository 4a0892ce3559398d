/*
 * Turns posted search queries and the selected drawer view into paged results for the search
 * screen. postQuery feeds a one-slot replaying query flow, while setViewData and changeOrdering
 * replace the view state. data combines the latest value of each, records an analytics event, and
 * switches to message search or the conversation view according to the search type.
 * transformLatest cancels the previous source whenever either input changes. Pages are cached in
 * viewModelScope, and pipeline errors go to the base class's handleError.
 */
package com.brarotro.conversations.app.ui.conversations.search

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.models.OrderOption
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.app.ui.conversations.BaseConversationViewModel
import com.brarotro.conversations.app.usecase.ObserveNetworkState
import com.brarotro.conversations.app.usecase.conversations.GetConversationView
import com.brarotro.conversations.app.usecase.conversations.SearchMessages
import com.brarotro.conversations.sdk.models.NetworkState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*

@StabilityInferred(parameters = 0)
@HiltViewModel
@OptIn(ExperimentalCoroutinesApi::class)
class ConversationsSearchViewModel @Inject constructor(
    private val searchMessages: SearchMessages,
    private val getConversationView: GetConversationView,
    private val observeNetworkState: ObserveNetworkState,
    private val analyticsManager: AnalyticsManager,
    errorManager: ErrorManager,
) : BaseConversationViewModel(
    errorManager = errorManager,
    screen = AnalyticsManager.Screen.CONVERSATIONS_SEARCH,
) {

    private val _view = MutableStateFlow<NavDrawerView>(NavDrawerView.DefaultView.myWorkSearch)
    val view = _view.asStateFlow()

    // With replay 1 and DROP_OLDEST, tryEmit never fails: a newer query replaces one that was not
    // yet consumed, and late collectors still receive the last query.
    private val _query = MutableSharedFlow<Query>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // A repeated search term of the same search type is skipped unless the new query forces a refresh
    val query = _query.distinctUntilChanged { old, new ->
        old.searchTerm == new.searchTerm && old.searchType == new.searchType && !new.force
    }

    // combine waits for both inputs, so nothing loads until postQuery is called once; after that,
    // a view change alone re-runs the current term, for example reordering after searching "abc".
    var data: Flow<PagingData<ConversationAdapterItem>> = query
        .combine(view) { query, navView -> query to navView }
        .transformLatest { (query, view) ->
            analyticsManager.trackEvent(builder = AnalyticsManager.EventBuilder.SearchUsed(query.searchType))
            // The SearchUsed event fires on every restart, including restarts caused only by a
            // view change.
            emitAll(
                when (query.searchType) {
                    ConversationsSearchType.MESSAGES -> searchMessages(query.searchTerm)
                    // Only conversation searches read the view; message searches ignore it but are
                    // still restarted when it changes.
                    ConversationsSearchType.CONVERSATIONS -> getConversationView.invoke(navDrawerView = view, query.searchTerm)
                },
            )
        }
        .catch { handleError(it) }
        .cachedIn(viewModelScope)

    // Each read calls observeNetworkState() again instead of keeping a single flow.
    val networkState: StateFlow<NetworkState> get() = observeNetworkState()

    fun changeOrdering(orderOption: OrderOption) {
        // StateFlow drops values equal to the current one, so if updateOrder returns an equal
        // view, no new search starts.
        _view.update { view -> view.updateOrder(orderBy = orderOption.ordering) }
    }

    fun postQuery(query: Query) {
        // The Boolean result is ignored because DROP_OLDEST lets tryEmit always succeed.
        _query.tryEmit(query)
    }

    fun setViewData(view: NavDrawerView) {
        // Setting a view equal to the current one is ignored by StateFlow, so it does not restart
        // the search.
        _view.update { view }
    }
}
