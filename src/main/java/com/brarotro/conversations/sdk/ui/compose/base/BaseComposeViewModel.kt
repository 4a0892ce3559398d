/*
 * Base ViewModel that holds one UI state flow, a channel of one-shot events and a stream of
 * actions. executeAction emits into a shared flow. A collector launched in init passes each action
 * to processViewAction. sendEvent queues events for the UI, and updateState replaces the state
 * atomically and logs real changes.
 */
package com.brarotro.conversations.sdk.ui.compose.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseComposeViewModel<UiState : ViewState, Event : ViewEvent, Action : ViewAction>(
    initialState: UiState,
) : ViewModel() {

    private val _viewState = MutableStateFlow(initialState)
    val viewState: StateFlow<UiState> = _viewState.asStateFlow()

    /**
     * The channel is buffered, so events sent while nothing collects wait, and each event reaches
     * only one collector.
     */
    internal val _viewEvents = Channel<Event>(capacity = Channel.BUFFERED)
    val viewEvents: Flow<Event> = _viewEvents.receiveAsFlow()

    /**
     * This flow has no replay and no buffer, so emit suspends until the init collector takes the
     * action.
     */
    internal val _viewActions = MutableSharedFlow<Action>()

    init {
        Timber.tag(javaClass.simpleName)
        // Priority 6 is Android's ERROR log level.
        Timber.log(6, "onCreate()")

        viewModelScope.launch {
            _viewActions.collect { action -> processViewAction(action) }
        }
    }

    abstract fun processViewAction(action: Action)

    fun executeAction(action: Action) {
        viewModelScope.launch {
            _viewActions.emit(action)
        }
    }

    override fun onCleared() {
        super.onCleared()

        Timber.tag(javaClass.simpleName)
        Timber.log(6, "onCleared()")
    }

    fun sendEvent(builder: () -> Event) {
        // The builder runs on the calling thread right away; only the send is deferred.
        val newEvent = builder()

        viewModelScope.launch {
            _viewEvents.send(newEvent)
        }
    }

    fun updateState(update: UiState.() -> UiState) {
        val currentState = viewState.value
        // updateAndGet can rerun the lambda if the state changes at the same time, so update must
        // have no side effects.
        val newState = _viewState.updateAndGet { it.update() }

        if (currentState != newState) {
            Timber.tag(javaClass.simpleName)
            Timber.log(6, "State: $newState")
        }
    }
}
