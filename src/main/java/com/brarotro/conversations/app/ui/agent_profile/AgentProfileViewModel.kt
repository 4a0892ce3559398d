/*
 * Drives an agent profile screen: it exposes the session's agent plus loading and error event
 * streams, and wraps agent and status calls as cold flows. On creation it loads the agent and then
 * the custom statuses. It also reloads the agent whenever the session emits one without a user
 * profile. Loading is flagged around each call, and failures become error events instead of ending
 * the stream.
 */
package com.brarotro.conversations.app.ui.agent_profile

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.sdk.managers.agent.AgentsManager
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.ChangeAgentStatus
import unnamed.ErrorEvent
import unnamed.ErrorManager
import unnamed.GetCustomAgentStatuses
import unnamed.SessionManager

class AgentProfileViewModel(
    private val sessionManager: SessionManager,
    private val agentsManager: AgentsManager,
    private val errorManager: ErrorManager,
    private val changeAgentStatus: ChangeAgentStatus,
    private val getCustomAgentStatuses: GetCustomAgentStatuses
) : BaseViewModel() {

    val agentFlow: Flow<Agent> = sessionManager.agentFlow

    /**
     * With no replay or buffer, an emission made while nothing collects is dropped, so events sent
     * before the screen subscribes are lost.
     */
    private val loadingEvents = MutableSharedFlow<Boolean>()
    val loading: Flow<Boolean> = loadingEvents.asSharedFlow()

    private val errorEvents = MutableSharedFlow<ErrorEvent>()
    val errors: Flow<ErrorEvent> = errorEvents

    init {
        // This may run alongside the profile watcher below, so the agent can be fetched twice at
        // startup.
        viewModelScope.launch { refreshAgent() }

        // Load the profile whenever the session agent has none yet
        agentFlow
            .flatMapLatest { agent ->
                if (agent.userProfile == null) getMe()
                else emptyFlow()
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * A failure is turned into an error event and the flow ends without emitting, so downstream
     * steps are skipped.
     */
    private fun getMe() = flow { emit(agentsManager.getMe()) }
        .onEach { sessionManager.updateAgent(it) }
        .catch { errorEvents.emit(errorManager.toErrorEvent(it, AnalyticsManager.Screen.USER_DETAIL)) }

    private suspend fun refreshAgent() {
        loadingEvents.emit(true)
        // Statuses load only after the agent arrives; if that fetch fails, they are skipped, yet
        // loading still ends at the next step.
        getMe()
            .flatMapLatest { fetchStatuses(ignoreCache = true) }
            .collect()
        loadingEvents.emit(false)
    }

    /**
     * Cold: nothing runs until collected. The filter keeps a null name, "Busy" and exactly
     * "Available (mobile)", but drops "available (web)".
     */
    fun fetchStatuses(ignoreCache: Boolean) = flow { emit(getCustomAgentStatuses(ignoreCache)) }
        .onStart { loadingEvents.emit(true) }
        // Drop the "Available" statuses except the mobile one
        .map { it.filter { s -> s.systemStatusName?.startsWith("Available", true) != true || s.systemStatusName == "Available (mobile)" } }
        .onEach { loadingEvents.emit(false) }
        .catch {
            // The onEach step never ran, so loading must be cleared here.
            errorEvents.emit(errorManager.toErrorEvent(it, AnalyticsManager.Screen.USER_DETAIL))
            loadingEvents.emit(false)
        }

    /**
     * onCompletion clears loading on success, error or cancellation.
     */
    fun updateAgentStatus(status: CustomAgentStatus) = changeAgentStatus(status)
        .onStart { loadingEvents.emit(true) }
        .catch { errorEvents.emit(errorManager.toErrorEvent(it, AnalyticsManager.Screen.USER_DETAIL)) }
        .onCompletion { loadingEvents.emit(false) }

}
