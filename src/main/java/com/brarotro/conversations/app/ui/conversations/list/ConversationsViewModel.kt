/*
 * Backs the conversation list screen. The selected NavDrawerView lives in a MutableStateFlow;
 * every change to its search parameters reloads the paged conversation list from
 * GetConversationView. The view model also exposes the agent, the agent status and info messages,
 * with flow errors passed to handleError. On creation it subscribes to agent and my-work
 * conversation events and loads the start-disabled permission in the background. The timezone and
 * queue flags are one-shot: reading them clears them in SessionManager.
 */
package com.brarotro.conversations.app.ui.conversations.list

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.ConversationAdapterItem
import com.brarotro.conversations.app.models.OrderOption
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.app.ui.conversations.BaseConversationViewModel
import com.brarotro.conversations.app.usecase.GetNetworkState
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetAgentStatus
import com.brarotro.conversations.app.usecase.agent.IsAtomicPermissionEnabled
import com.brarotro.conversations.app.usecase.agent.SubscribeAgent
import com.brarotro.conversations.app.usecase.conversations.GetConversationView
import com.brarotro.conversations.app.usecase.conversations.InfoMessages
import com.brarotro.conversations.app.usecase.conversations.SubscribeMyWorkConversationsEvents
import com.brarotro.conversations.app.utils.toAnalyticsName
import com.brarotro.conversations.sdk.models.NetworkState
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import com.brarotro.conversations.sdk.models.agent.AtomicPermission
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConversationsViewModel @Inject constructor(
    private val getAgent: GetAgent,
    private val subscribeAgent: SubscribeAgent,
    private val getNetworkState: GetNetworkState,
    private val infoMessagesUseCase: InfoMessages,
    private val getConversationView: GetConversationView,
    private val subscribeMyWorkConversationsEvents: SubscribeMyWorkConversationsEvents,
    private val sessionManager: SessionManager,
    errorManager: ErrorManager,
    getAgentStatus: GetAgentStatus,
    private val analyticsManager: AnalyticsManager,
    private val isAtomicPermissionEnabled: IsAtomicPermissionEnabled,
) : BaseConversationViewModel(errorManager, AnalyticsManager.Screen.CONVERSATION_LIST) {

    /**
     * Stays false until the coroutine launched in init finishes, so an early reader sees false.
     */
    var isConversationStartDisabled: Boolean = false
    var refreshListAfterAppInactivity: Boolean = false

    /**
     * Init blocks and property initializers run in declaration order, so this block runs before
     * _view exists and must not touch _view, view or data.
     */
    init {
        subscribeToEvents()
        viewModelScope.launch {
            isConversationStartDisabled = isConversationStartDisabled()
        }
    }

    private val _view = MutableStateFlow<NavDrawerView>(NavDrawerView.DefaultView.myWork)
    val view: StateFlow<NavDrawerView> = _view.asStateFlow()

    /**
     * getAgent runs once, on first access, and its result is cached after that.
     */
    val agent: Agent by lazy { getAgent.invoke() }
    val agentStatus: Flow<AgentStatus> by lazy { getAgentStatus.invoke().catch { handleError(it) } }
    val infoMessage: Flow<InfoMessages.Message> by lazy { infoMessagesUseCase.messages.catch { handleError(it) } }

    /**
     * Only a change in conversationSearchParams reloads the list. transformLatest cancels the
     * previous paging flow when a new view arrives. cachedIn shares the pages among collectors for
     * as long as viewModelScope lives.
     */
    val data: Flow<PagingData<ConversationAdapterItem>> = view
        .distinctUntilChanged { old, new -> old.conversationSearchParams == new.conversationSearchParams }
        .transformLatest { v ->
            emitAll(getConversationView.invoke(v, null).catch { handleError(it) })
        }
        .cachedIn(viewModelScope)

    /**
     * Any network state other than NetworkState.AVAILABLE returns false.
     */
    fun allowNavigationToChat(): Boolean = getNetworkState.invoke() == NetworkState.AVAILABLE

    /**
     * Any exception from the permission check gives false, so conversation start stays enabled.
     */
    private suspend fun isConversationStartDisabled(): Boolean =
        runCatching { isAtomicPermissionEnabled.invoke(AtomicPermission.CONVERSATIONS_START_DISABLED) }
            .getOrDefault(false)

    fun changeOrdering(orderOption: OrderOption) {
        // update applies updateOrder to the current value as an atomic read-modify-write.
        _view.update { it.updateOrder(orderOption.ordering) }
    }

    fun changeView(view: NavDrawerView) {
        // The event is tracked even when the view is unchanged, but setting an equal value on the
        // StateFlow emits nothing.
        analyticsManager.trackEvent(AnalyticsManager.EventBuilder.GlobalViewSelected(view.toAnalyticsName()))
        _view.value = view
    }

    fun showInfoMessage(message: InfoMessages.Message) {
        infoMessagesUseCase.sendMessage(message)
    }

    fun subscribeToEvents() {
        // No agent, or an agent without an id, skips the agent subscription, but the my-work
        // subscription still runs.
        getAgent()?.id?.let { subscribeAgent(it) }
        subscribeMyWorkConversationsEvents()
    }

    fun wasAgentTimezoneChanged(): Boolean {
        val changed = sessionManager.agentTimezoneChanged
        // The flag is reset after it is read, so it reports true once and then false until
        // SessionManager sets it again.
        if (changed) sessionManager.agentTimezoneChanged = false
        return changed
    }

    fun wereAssignedQueuesChanged(): Boolean {
        val changed = sessionManager.assignedQueuesChanged
        // This uses the same read-and-clear pattern as wasAgentTimezoneChanged.
        if (changed) sessionManager.assignedQueuesChanged = false
        return changed
    }
}
