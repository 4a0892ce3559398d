/*
 * Drives the call wrap-up screen by loading the conversation and the agent's wrap-up time in
 * parallel and publishing results, loading state, errors and completion as shared flows that the
 * screen collects. Each loaded value is cached after its first success, so later fetches re-emit
 * the cached value instead of calling again. Agent-scoped calls resolve the agent id through
 * getAgentId. Submitting a wrap-up reads selectedWrapUpOption, so the screen must set it first; if
 * it is unset, the access throws inside runCatching and is reported through handleError.
 */
package com.brarotro.conversations.app.ui.call.wrapup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetMe
import com.brarotro.conversations.app.usecase.agent.IsFeatureFlagEnabled
import com.brarotro.conversations.app.usecase.call.GetWrapUpTime
import com.brarotro.conversations.app.usecase.call.PostponeWrapUp
import com.brarotro.conversations.app.usecase.conversations.GetConversation
import com.brarotro.conversations.app.usecase.conversations.handling.UpdateConversation
import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.FeatureFlag
import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.conversations.UpdateConversationData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.channels.BufferOverflow
import timber.log.Timber

@HiltViewModel
class WrapUpViewModel @Inject constructor(
    private val updateConversation: UpdateConversation,
    private val postponeWrapUpUseCase: PostponeWrapUp,
    private val getConversation: GetConversation,
    private val getWrapUpTime: GetWrapUpTime,
    private val errorManager: ErrorManager,
    private val getAgent: GetAgent,
    private val getMe: GetMe,
    private val isFeatureFlagEnabled: IsFeatureFlagEnabled,
    private val agentsManager: AgentsManager
) : ViewModel() {

    /**
     * With no replay, anything emitted to these flows while no collector is active is lost.
     */
    private val _errors = MutableSharedFlow<CmError>()
    val error = _errors.asSharedFlow()

    private val _onConversationUpdated = MutableSharedFlow<Unit>()
    val onConversationUpdated = _onConversationUpdated.asSharedFlow()

    private val _loading = MutableSharedFlow<Boolean>()
    val loading = _loading.asSharedFlow()

    private val _wrapUpTime = MutableSharedFlow<Long>()
    val wrapUpTime = _wrapUpTime.asSharedFlow()

    /**
     * One replay slot plus DROP_OLDEST means tryEmit never fails, and a collector that subscribes
     * late still receives the latest conversation.
     */
    private val _conversation = MutableSharedFlow<Conversation>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val conversation = _conversation.asSharedFlow()

    /**
     * These caches live as long as the ViewModel, so repeated fetchData calls do not hit the
     * network again.
     */
    private var cachedConversation: Conversation? = null
    private var cachedWrapUpTime: Long? = null

    private suspend fun getAgentId(): String {
        val agent = getAgent()

        // A null or blank agent id falls back to getMe(); if that throws, the error is logged and
        // "" is returned. For example, an agent id of "" with getMe().id "a1" yields "a1".
        return agent.id.takeUnless { it.isNullOrBlank() }
            ?: runCatching { getMe().id }
                .onFailure { Timber.e(it, "getMe() failed") }
                .getOrNull()
            ?: ""
    }

    fun canUpdateConversation(isTransfer: Boolean): Boolean {
        // Supervisors may always update; other roles may update only when this is not a transfer.
        // For example, a non-supervisor with isTransfer true gets false.
        return getAgent().role == AgentRole.SUPERVISOR || !isTransfer
    }

    suspend fun clearWrapupTime() {
        runCatching {
            // A blank id skips the clear, and any failure is logged rather than rethrown.
            getAgentId().takeUnless { it.isNullOrBlank() }?.let {
                agentsManager.clearWrapUpTime(it)
            }
        }.onFailure {
            Timber.e(it, "clearWrapupTime() failed.")
        }
    }

    lateinit var selectedWrapUpOption: WrapUpOption

    var wrapUpTimer: WrapUpTimer? = null

    suspend fun fetchConversation(conversationId: String) {
        cachedConversation?.let {
            _conversation.emit(it)
            return
        }

        try {
            // A null result leaves the cache empty, so the next call fetches again; on failure
            // nothing is emitted.
            cachedConversation = getConversation(conversationId = conversationId)?.also {
                _conversation.tryEmit(it)
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable, "fetchConversation() failed.")
        }
    }

    fun fetchData(conversationId: String?) {
        viewModelScope.launch {
            // supervisorScope keeps one failed fetch from cancelling the other. A null
            // conversationId becomes "".
            supervisorScope {
                listOf(
                    async { fetchConversation(conversationId.orEmpty()) },
                    async { fetchWrapUpTime() }
                ).awaitAll()
            }
        }
    }

    suspend fun fetchWrapUpTime() {
        cachedWrapUpTime?.let {
            _wrapUpTime.emit(it)
            return
        }

        val wrapUpTime: Long
        try {
            // A null wrap-up time becomes an IllegalStateException here, so it takes the same
            // fallback path as a failed call.
            wrapUpTime = checkNotNull(getWrapUpTime(getAgentId()))
        } catch (throwable: Throwable) {
            Timber.e(throwable)

            // Fall back to a default wrap up time; it is not cached
            _wrapUpTime.emit(30L)
            return
        }

        cachedWrapUpTime = wrapUpTime
        _wrapUpTime.emit(wrapUpTime)
    }

    suspend fun isPendingStatusEnabled(): Boolean {
        // Any failure is treated as the flag being off.
        return runCatching { isFeatureFlagEnabled(FeatureFlag.CONVERSATION_STATUS_PENDING) }
            .getOrElse { false }
    }

    /**
     * Returns the seconds added, so the screen can extend its timer by the same amount.
     */
    fun postponeWrapUp(): Long {
        // The request runs without waiting, so the returned 10 does not depend on whether it
        // succeeds.
        viewModelScope.launch {
            runCatching { postponeWrapUpUseCase(secondsInterval = 10) }
                .onFailure { t -> Timber.e(t, "postponeWrapUp() failed.") }
        }
        return 10L
    }

    suspend fun handleError(throwable: Throwable) {
        // ErrorManager maps the throwable to a CmError tagged with the wrap-up screen.
        _errors.emit(value = errorManager.handle(throwable, AnalyticsManager.Screen.CALL_WRAP_UP))
    }

    fun updateConversation(conversationId: String, summary: String) {
        viewModelScope.launch {
            runCatching {
                _loading.emit(value = true)
                // When the option has no status, no update is sent, yet the block still succeeds,
                // so loading is cleared and completion is emitted. A blank summary is sent as
                // null.
                selectedWrapUpOption.status?.let { status ->
                    updateConversation.invoke(
                        id = conversationId,
                        conversationData = UpdateConversationData(
                            status = status,
                            summary = summary.takeUnless { it.isBlank() }
                        )
                    )
                }
            }
                .onSuccess {
                    _loading.emit(value = false)
                    _onConversationUpdated.emit(value = Unit)
                }
                .onFailure {
                    // Loading is cleared before the error is emitted, so the spinner stops even
                    // when the update fails.
                    _loading.emit(value = false)
                    handleError(it)
                }
        }
    }
}
