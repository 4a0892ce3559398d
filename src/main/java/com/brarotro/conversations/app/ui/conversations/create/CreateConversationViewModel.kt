/*
 * Holds the use cases for the create-conversation screen and sends one-off events to it through a
 * shared flow. Each error handler extension ends in emitError, which tags the error with this
 * screen before emitting it.
 */
package com.brarotro.conversations.app.ui.conversations.create

import androidx.lifecycle.ViewModel
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.CheckConversationExistsUseCase
import unnamed.CreateCallUseCase
import unnamed.CreateConversationEvent
import unnamed.CreateConversationUseCase
import unnamed.ErrorManager
import unnamed.GetAgentIdUseCase
import unnamed.NetworkState

class CreateConversationViewModel(
    private val errorManager: ErrorManager,
    private val getAgentId: GetAgentIdUseCase,
    val createConversation: CreateConversationUseCase,
    val checkConversationExistsUseCase: CheckConversationExistsUseCase,
    val createCall: CreateCallUseCase,
    val networkState: NetworkState
) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until every collector takes the event, and with no
     * collector the event is dropped.
     */
    private val eventChannel = MutableSharedFlow<CreateConversationEvent>()
    /**
     * Read-only view that the screen collects, so only this view model can emit.
     */
    val events: SharedFlow<CreateConversationEvent> = eventChannel.asSharedFlow()

    // Turns the error into an event for this screen and publishes it to observers.
    suspend fun emitError(e: Throwable) {
        eventChannel.emit(errorManager.createErrorEvent(e, AnalyticsManager.Screen.CREATE_CONVERSATION))
    }
}
