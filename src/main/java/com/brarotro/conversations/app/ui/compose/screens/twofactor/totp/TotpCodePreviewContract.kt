/*
 * Defines the screen's contract. State holds the current TOTP and a loading flag. Actions carry
 * user intents to the view model, and Events carry one-off outcomes back for the screen to react
 * to.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.totp

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.auth.Totp
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

class TotpCodePreviewContract {

    @Immutable
    data class State(
        val totp: Totp? = null,
        val loading: Boolean = false,
    ) : ViewState()

    sealed class Action: ViewAction() {
        data class GenerateTotp(val username: String): Action()
        data object Continue: Action()
        /**
         * Carries the username so that user's stored TOTP can be removed.
         */
        data class Cancel(val username: String): Action()
    }

    sealed class Event: ViewEvent() {
        data object Bad2FAError: Event()
        data object GeneralError: Event()
        data object TotpRemoved: Event()
        data object LoginSuccess: Event()
    }

}
