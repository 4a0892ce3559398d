/*
 * Backs an agent-picking autocomplete. The paged candidate list is built from the typed query plus
 * the queueId and channel fields. When an agent is picked, checkAvailability looks up that agent's
 * queue availability and emits one AvailabilityAction. The action tells the screen whether to
 * proceed, refuse, or offer to make someone available, and makeAvailable then performs that
 * change. A failure in either path is mapped to a CmError and emitted on error.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.brarotro.conversations.app.di.AgentScope
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.ui.views.autocomplete.AutocompleteViewModel
import com.brarotro.conversations.app.usecase.agent.ChangeQueueAvailability
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetAssignees
import com.brarotro.conversations.app.usecase.agent.GetQueueAvailability
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.FeatureFlag
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AssigneeViewModel
@Inject
internal constructor(
    val getAgent: GetAgent,
    private val getAssignees: GetAssignees,
    private val getQueueAvailability: GetQueueAvailability,
    private val changeQueueAvailability: ChangeQueueAvailability,
    private val errorManager: ErrorManager,
    private val isFeatureFlagEnabled: IsFeatureFlagEnabled,
    @AgentScope private val agentScope: CoroutineScope
) : AutocompleteViewModel<Agent>() {

    // Both flows have no replay and no buffer, so anything emitted while nothing collects is
    // dropped; the screen must be collecting before checkAvailability is called.
    private val _availabilityAction = MutableSharedFlow<AvailabilityAction>()
    val availabilityAction = _availabilityAction.asSharedFlow()

    private val _error = MutableSharedFlow<CmError>()
    val error = _error.asSharedFlow()

    // Both are read on each createPagingDataFlow call, so a change only affects paging flows
    // created afterwards.
    var queueId: String = ""
    var channel: ConversationChannel = ConversationChannel.UNKNOWN

    override fun onMenuClick(menuItem: MenuItem?) {}

    // A blank query or queueId is passed as null rather than as blank text, and only the INTERNAL
    // channel sets isInternalChannel.
    override fun createPagingDataFlow(query: String): Flow<PagingData<Agent>> =
        getAssignees.invoke(
            loggedAgent = getAgent(),
            query = query.ifBlank { null },
            queueId = queueId.ifBlank { null },
            isInternalChannel = channel == ConversationChannel.INTERNAL
        )

    // Maps the throwable through ErrorManager, tagged with the conversations-handling screen, and
    // emits the result on error.
    private suspend fun handleError(error: Throwable) {
        _error.emit(
            errorManager.handle(throwable = error, screen = AnalyticsManager.Screen.CONVERSATIONS_HANDLING)
        )
    }

    // The queueId parameter shadows the field, and only the argument is used here. With the
    // feature flag off, or with no agent, the result is always Available.
    fun checkAvailability(agent: Agent?, queueId: String) {
        viewModelScope.launch {
            if (!isFeatureFlagEnabled(FeatureFlag.AGENT_QUEUE_AVAILABILITY)) {
                _availabilityAction.emit(AvailabilityAction.Available(agent))
                return@launch
            }
            val agentId = agent?.id.orEmpty()
            if (agent == null) {
                _availabilityAction.emit(AvailabilityAction.Available(agent))
            } else {
                // When the lookup fails, no AvailabilityAction is emitted, only an error.
                runCatching {
                    getQueueAvailability(
                        agentId = agentId,
                        queueId = queueId.getQueueId()
                    )
                }.onFailure {
                    handleError(it)
                }.onSuccess { availability ->
                    val me: Agent = getAgent()

                    // The check isAvailable == false treats null as available. A non-supervisor
                    // picking an unavailable colleague gets Unavailable and a supervisor gets
                    // MakeAgentAvailable. Anyone picking themselves while unavailable gets
                    // MakeMeAvailable.
                    _availabilityAction.emit(
                        if (me.role != AgentRole.SUPERVISOR && availability.isAvailable == false && agentId != me.id) {
                            AvailabilityAction.Unavailable(agent)
                        } else if (me.role == AgentRole.SUPERVISOR && availability.isAvailable == false && agentId != me.id) {
                            AvailabilityAction.MakeAgentAvailable(agent)
                        } else if (agentId == me.id && availability.isAvailable == false) {
                            AvailabilityAction.MakeMeAvailable(agent)
                        } else {
                            AvailabilityAction.Available(agent)
                        }
                    )
                }
            }
        }
    }

    fun makeAvailable(queueId: String, agentId: String? = null) {
        // This runs on agentScope rather than viewModelScope, so clearing this ViewModel does not
        // cancel the change. A null agentId is passed through unchanged, and success emits
        // nothing.
        agentScope.launch {
            runCatching {
                changeQueueAvailability(
                    queueId = queueId.getQueueId(),
                    availability = true,
                    agentId = agentId
                )
            }.onFailure { handleError(it) }
        }
    }

    // An empty queue id stands for the default queue.
    private fun String.getQueueId() = ifEmpty { "default" }

}
