/*
 * Backs a screen that creates an internal conversation. On construction it loads queues through
 * the repository and copies each network state into one view state flow. Every state change goes
 * through updateState, which applies the edit and then recomputes the create button flag, so the
 * flag always follows the current inputs. Creation looks up the agent, builds a text request with
 * parent, queue and topic hints, and stores the new conversation id in the state. Errors are
 * mapped by the error manager and emitted on the message flow.
 */
package com.brarotro.conversations.app.ui.conversations.create

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.repositories.QueueRepo
import com.brarotro.conversations.app.ui.base.BaseViewModel
import com.brarotro.conversations.app.usecase.ObserveNetworkState
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.conversations.CreateInternalConversation
import com.brarotro.conversations.sdk.models.NetworkState
import com.brarotro.conversations.sdk.models.conversations.ConversationCreateHints
import com.brarotro.conversations.sdk.models.conversations.CreateInternalConversationData
import com.brarotro.conversations.sdk.models.messages.content.internal.InternalContentData
import com.brarotro.conversations.sdk.models.queue.Queue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CreateInternalConversationViewModel @Inject constructor(
    private val getAgent: GetAgent,
    private val queueRepo: QueueRepo,
    private val errorManager: ErrorManager,
    private val networkState: ObserveNetworkState,
    private val createInternalConversation: CreateInternalConversation,
) : BaseViewModel() {

    /**
     * With no replay and no buffer, emit suspends until collectors take the error, and an error
     * emitted while nothing collects is not kept.
     */
    private val _message: MutableSharedFlow<CmError> = MutableSharedFlow()
    val message: SharedFlow<CmError> = _message.asSharedFlow()

    private val _viewState = MutableStateFlow(CreateInternalConversationViewState())
    val viewState: StateFlow<CreateInternalConversationViewState> = _viewState.asStateFlow()

    init {
        fetchQueues()
        subscribeNetworkState()
    }

    /**
     * The fetch result is not stored here; only the loading flag changes, cleared after either a
     * successful fetch or a reported error.
     */
    private fun fetchQueues() {
        viewModelScope.launch {
            updateState { copy(isFetchDataLoading = true) }
            try {
                queueRepo.fetchQueues()
            } catch (e: Throwable) {
                handleError(e)
            }
            updateState { copy(isFetchDataLoading = false) }
        }
    }

    /**
     * Because each network state passes through updateState, losing the network also disables the
     * create button.
     */
    private fun subscribeNetworkState() {
        networkState()
            .onEach { updateState { copy(networkState = it) } }
            .launchIn(viewModelScope)
    }

    /**
     * Example: topic "Hi", a 1000-character message, AVAILABLE network and no creation in progress
     * gives enabled; a 1001-character message, a blank topic or a running creation gives disabled.
     * The state is copied only when the flag actually changes.
     */
    private fun updateCreateButtonState(state: CreateInternalConversationViewState) = with(state) {
        val topicIsValid = !topic.isNullOrBlank()
        val networkIsAvailable = this.networkState == NetworkState.AVAILABLE
        val enabled = topicIsValid && !message.isNullOrBlank() &&
            message.length <= MESSAGE_CHAT_COUNT_MAX && networkIsAvailable &&
            !isCreateConversationLoading

        if (state.isCreateButtonEnabled != enabled)
            copy(isCreateButtonEnabled = enabled)
        else this
    }

    /**
     * StateFlow.update retries its lambda if another writer changes the value first, so both the
     * edit and the button check may run more than once and must stay free of side effects.
     */
    private fun updateState(update: CreateInternalConversationViewState.() -> CreateInternalConversationViewState) {
        _viewState.update {
            it.update().let(::updateCreateButtonState)
        }
    }

    /**
     * Each setter replaces one field and goes through updateState, so the button flag is refreshed
     * on every keystroke or selection.
     */
    fun updateTopic(topic: String?) = updateState {
        copy(topic = topic)
    }

    fun updateMessage(message: String?) = updateState {
        copy(message = message)
    }

    fun updateQueue(queue: Queue?) = updateState {
        copy(queue = queue)
    }

    fun updateConversationId(conversationId: String?) = updateState {
        copy(parentConversationId = conversationId)
    }

    /**
     * The values sent come from the arguments, not from the view state, so callers decide which
     * inputs are used.
     */
    fun createInternalConversation(
        topic: String,
        message: String,
        queueId: String? = null,
        conversationId: String? = null,
    ) {
        viewModelScope.launch {
            updateState { copy(isCreateConversationLoading = true) }
            try {
                // A missing agent id is sent as an empty string.
                val agentId = getAgent.invoke().id ?: ""
                val createConversationData = CreateInternalConversationData(
                    agentId = agentId,
                    content = InternalContentData.Text(message),
                    conversationCreateHints = ConversationCreateHints(
                        parentId = conversationId,
                        queueId = queueId,
                        topic = topic,
                    )
                )
                val conversation = createInternalConversation.invoke(createConversationData)
                // On success isCreateConversationLoading stays true, so the screen keeps its loading state while it
                // reacts to the new conversation.
                updateState { copy(createdConversationId = conversation.conversationId) }

            } catch (throwable: Throwable) {
                handleError(throwable)
                // isCreateConversationLoading is reset only on failure, so the user can retry.
                updateState { copy(isCreateConversationLoading = false) }
            }
        }
    }

    /**
     * Suspends until the mapped error has been handed to the collectors of message.
     */
    suspend fun handleError(throwable: Throwable) {
        val error = errorManager.handle(throwable, AnalyticsManager.Screen.CREATE_CONVERSATION)
        _message.emit(error)
    }

    companion object {
        /**
         * Inclusive upper bound, compared against String.length, which counts UTF-16 units.
         */
        const val MESSAGE_CHAT_COUNT_MAX = 1000
    }
}
