/*
 * Gives conversation screens shared error and loading reporting. A throwable goes through the
 * error manager, tagged with this screen's analytics screen, and becomes a display model. That
 * model is pushed to one of two event streams: one for full error views and one for snackbar
 * messages. Loading is a separate state flow that starts false.
 */
package com.brarotro.conversations.app.ui.conversations

import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.ConversationsError
import com.brarotro.conversations.app.models.RedirectAction
import com.brarotro.conversations.app.ui.base.BaseViewModel
import com.brarotro.conversations.sdk.exceptions.InternetNotReachableException
import com.brarotro.conversations.sdk.ui.views.ErrorView
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BaseConversationViewModel(
    private val errorManager: ErrorManager,
    private val screen: AnalyticsManager.Screen
) : BaseViewModel() {

    /**
     * With no replay and one slot that drops the oldest, emissions never suspend. An error sent
     * while nothing collects is lost, and a slow collector sees only the newest pending one.
     */
    private val _errors = MutableSharedFlow<ConversationsError>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val errors = _errors.asSharedFlow()

    /**
     * Same buffering as errors, but kept apart so snackbar messages reach a different collector.
     */
    private val _message = MutableSharedFlow<ConversationsError>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val message = _message.asSharedFlow()

    val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    fun createConversationsError(
        throwable: Throwable,
        action: RedirectAction? = null
    ): ConversationsError {
        val error = errorManager.handle(throwable, screen)

        return ConversationsError(
            errorTitle = error.title,
            errorMessage = if (error.throwable is InternetNotReachableException) "" else error.detail,
            errorImage = ErrorView.Image.ERROR,
            action = action
                ?: (RedirectAction.RedirectToWifiSettings.takeIf { error.throwable is InternetNotReachableException })
        )
    }

    fun handleError(
        throwable: Throwable,
        action: RedirectAction? = null
    ) {
        _errors.tryEmit(createConversationsError(throwable, action))
    }

    fun handleSnackbarError(
        throwable: Throwable,
        action: RedirectAction? = null
    ) {
        // Uses the same mapping as handleError; only the target stream differs.
        _message.tryEmit(createConversationsError(throwable, action))
    }

}
