/*
 * Backs an agent profile screen by loading the agent, their selectable custom statuses and, when a
 * feature flag allows, their queue availability, and by writing status, time zone, language and
 * queue changes back through injected use cases. On construction it loads once and then watches
 * the observed agent, fetching the agent again whenever a value lacks a user profile. Every
 * operation brackets its work with true/false on the shared loading flow. Failures are not thrown
 * to the caller; they go through ErrorManager and come out on the errors flow.
 */
package com.brarotro.conversations.app.ui.agent

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.AssignedQueue
import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.ui.base.BaseViewModel
import com.brarotro.conversations.app.usecase.ChangeLanguage
import com.brarotro.conversations.app.usecase.agent.ChangeAgentStatus
import com.brarotro.conversations.app.usecase.agent.ChangeQueueAvailability
import com.brarotro.conversations.app.usecase.agent.GetAssignedQueuesAvailability
import com.brarotro.conversations.app.usecase.agent.GetCustomAgentStatuses
import com.brarotro.conversations.app.usecase.agent.GetMe
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled
import com.brarotro.conversations.app.usecase.agent.ObserveAgent
import com.brarotro.conversations.app.usecase.agent.UpdateAgentProfile
import com.brarotro.conversations.app.utils.getAgentLanguageId
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus
import com.brarotro.conversations.sdk.models.agent.FeatureFlag
import com.brarotro.conversations.sdk.models.agent.Language
import com.brarotro.conversations.sdk.models.agent.TimeZone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class AgentProfileViewModel @Inject constructor(
    private val errorManager: ErrorManager,
    private val changeAgentStatus: ChangeAgentStatus,
    private val getCustomAgentStatuses: GetCustomAgentStatuses,
    private val getMeUseCase: GetMe,
    private val updateAgentProfile: UpdateAgentProfile,
    private val changeLanguage: ChangeLanguage,
    private val getAssignedQueuesAvailability: GetAssignedQueuesAvailability,
    private val changeQueueAvailability: ChangeQueueAvailability,
    private val isFeatureFlagEnabled: IsFeatureFlagEnabled,
    private val sessionManager: SessionManager,
    observeAgent: ObserveAgent
) : BaseViewModel() {

    companion object {
        /**
         * Matched as a case-insensitive substring of a status's system name, so it also matches
         * the mobile variant.
         */
        private const val AVAILABLE_STATUS = "Available"
        /**
         * Unlike the substring check above, this is compared by exact, case-sensitive equality.
         */
        const val AVAILABLE_MOBILE_STATUS = "Available (mobile)"
    }

    val agent: StateFlow<Agent?> = observeAgent()

    private val _loading = MutableSharedFlow<Boolean>()
    /**
     * Both flows have no replay, so a collector sees only values emitted after it subscribes.
     * distinctUntilChanged drops a repeated true from overlapping operations for each collector.
     */
    val loading = _loading.distinctUntilChanged()

    private val _errors = MutableSharedFlow<CmError>()
    val errors: Flow<CmError> = _errors

    private val _assignedQueues = MutableStateFlow<List<AssignedQueue>>(listOf())
    val assignedQueues = _assignedQueues.asStateFlow()

    /**
     * Sorted once when the view model is created, not on each read.
     */
    val timeZones = TimeZone.entries.sortedBy { it.timeZoneName }

    init {
        refreshAgent()
        // refreshOnEvent collects the agent flow from its current value, so an agent that has no
        // profile at start triggers a second getMe next to the one in refreshAgent.
        refreshOnEvent()
    }

    private suspend fun fetchAssignedQueues() {
        val assignedQueues = try {
            getAssignedQueuesAvailability()
        } catch (e: Throwable) {
            handleError(e)
            // Returning here leaves the previous queue list in place instead of clearing it.
            return
        }

        _assignedQueues.emit(assignedQueues)
    }

    // Hides every "Available" system status except the mobile one
    private suspend fun fetchStatuses(ignoreCache: Boolean): List<CustomAgentStatus>? = try {
        getCustomAgentStatuses(ignoreCache).filter {
            // Statuses whose systemStatusName is null fail this check and are therefore kept.
            val isMobileStatus = it.systemStatusName?.contains(AVAILABLE_STATUS, true) == true &&
                    it.systemStatusName != AVAILABLE_MOBILE_STATUS
            !isMobileStatus
        }
    } catch (e: Throwable) {
        handleError(e)
        null
    }

    private suspend fun getMe(): Agent? = try {
        getMeUseCase()
    } catch (e: Throwable) {
        handleError(e)
        null
    }


    private suspend fun handleError(throwable: Throwable) {
        _errors.emit(errorManager.handle(throwable, AnalyticsManager.Screen.USER_DETAIL))
    }

    /**
     * Returns true as soon as one given value differs from the current profile, and false when
     * both arguments are null. Example: passing a time zone whose id equals the profile's
     * timeZoneId with no language gives false. With no profile loaded, any non-null argument
     * counts as a change.
     */
    fun isAgentProfileChange(
        timeZone: TimeZone? = null,
        language: Language? = null,
    ) = with(agent.value?.userProfile) {
        if (timeZone != null && this?.timeZoneId != timeZone.id) true
        else if (language != null && this?.getAgentLanguageId() != language.id) true
        else false
    }

    private fun refreshOnEvent() {
        // mapLatest cancels a getMe still in flight when a newer agent value arrives. The mapped
        // result is not read; collection happens only so the getMe calls run. The work runs on
        // Dispatchers.IO until the view model scope ends.
        agent
            .mapLatest { agent -> if (agent?.userProfile != null) agent else getMe() }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * The agent's current language is added to the supported list so it can be shown even if
     * unsupported; distinct removes it again when it is already there. A missing profile or
     * language id falls back to 0L.
     */
    fun getLanguages(): List<Language> = Language.supported().apply {
        add(
            Language.getById(
                agent.value?.userProfile?.getAgentLanguageId() ?: 0L
            )
        )
    }.distinct().sortedBy { it.localName }

    /**
     * Uses cached statuses, while refreshAgent forces a reload with ignoreCache = true.
     */
    suspend fun getStatuses(): List<CustomAgentStatus>? {
        _loading.emit(true)
        val statuses = fetchStatuses(ignoreCache = false)
        _loading.emit(false)
        return statuses
    }

    suspend fun isQueueAvailabilityEnabled(): Boolean {
        val result = isFeatureFlagEnabled(FeatureFlag.AGENT_QUEUE_AVAILABILITY)
        return result
    }

    fun refreshAgent() {
        viewModelScope.launch {
            _loading.emit(true)
            // Both calls run concurrently and their results are discarded. Each catches its own
            // errors, so awaitAll waits for both without being cancelled by the other's failure.
            listOf(
                async { getMe() },
                async { fetchStatuses(ignoreCache = true) }
            ).awaitAll()

            val isQueueAvailabilityEnabled = isQueueAvailabilityEnabled()
            if (isQueueAvailabilityEnabled) {
                fetchAssignedQueues()
            }

            _loading.emit(false)
        }
    }

    /**
     * Returns a cold flow, so nothing happens until the caller collects it. onCompletion also runs
     * after catch has handled an error, so loading is reset on both paths.
     */
    fun updateAgentStatus(agentStatus: CustomAgentStatus) =
        changeAgentStatus(agentStatus)
            .onStart { _loading.emit(true) }
            .catch { _errors.emit(errorManager.handle(it, AnalyticsManager.Screen.USER_DETAIL)) }
            .onCompletion { _loading.emit(false) }

    fun updateProfile(timeZone: TimeZone? = null, language: Language? = null) {
        // An unchanged value returns without calling the backend or emitting loading.
        if (isAgentProfileChange(timeZone, language)) {
            viewModelScope.launch {
                _loading.emit(true)
                runCatching {
                    // With no agent loaded, an empty id is sent.
                    updateAgentProfile(agent.value?.id.orEmpty(), timeZone, language)
                }.onFailure {
                    handleError(it)
                }.onSuccess {
                    when {
                        // When a language is passed and the update succeeds, only changeLanguage
                        // runs, even if a time zone was passed too. A non-true result of any kind
                        // is reported as a generic error.
                        language != null && it == true -> changeLanguage(language, DeepLink.AgentProfile(agent.value?.id))
                        it != true -> handleError(RuntimeException())
                        else -> {
                            // A successful time-zone-only update reloads the agent and sets a
                            // session flag instead of changing language.
                            getMe()
                            sessionManager.agentTimezoneChanged = true
                        }
                    }
                }
                _loading.emit(false)
            }
        }
    }

    fun updateQueueAvailability(queueId: String, availability: Boolean) {
        viewModelScope.launch {
            _loading.emit(true)

            runCatching { changeQueueAvailability.invoke(queueId, availability) }
                .onSuccess {
                    sessionManager.assignedQueuesChanged = true
                    // Updates the local list instead of reloading it from the backend. Assigning a
                    // new list makes the StateFlow emit. Only entries whose queue id matches get
                    // the new availability.
                    _assignedQueues.value = _assignedQueues.value
                        .map { assignedQueue ->
                            if (assignedQueue.queue.id == queueId) {
                                assignedQueue.copy(availability = availability)
                            } else {
                                assignedQueue
                            }
                        }
                }
                .onFailure {
                    handleError(it)
                }

            _loading.emit(false)
        }
    }
}
