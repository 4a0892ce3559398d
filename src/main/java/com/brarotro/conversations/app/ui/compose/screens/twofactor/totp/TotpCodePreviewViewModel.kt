/*
 * Drives the TOTP preview screen: GenerateTotp loads the user's TOTP into state, Continue logs in
 * with the stored agent credentials, and Cancel deletes the TOTP. Results go back as one-off
 * events, and the loading flag brackets the login request so the screen can block back navigation
 * while it runs.
 */
package com.brarotro.conversations.app.ui.compose.screens.twofactor.totp

import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager.EventBuilder.TotpMobileAuthEnrollment
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewContract.Action
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewContract.Event
import com.brarotro.conversations.app.ui.compose.screens.twofactor.totp.TotpCodePreviewContract.State
import com.brarotro.conversations.app.usecase.agent.AgentCredentials
import com.brarotro.conversations.app.usecase.login.AppLogin
import com.brarotro.conversations.app.usecase.login.UpdateTotp
import com.brarotro.conversations.sdk.exceptions.Bad2FARequestException
import com.brarotro.conversations.sdk.exceptions.MissingCredentialsException
import com.brarotro.conversations.sdk.ui.compose.base.BaseComposeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TotpCodePreviewViewModel @Inject constructor(
    private val updateTotp: UpdateTotp,
    private val appLogin: AppLogin,
    private val agentCredentials: AgentCredentials,
    private val errorManager: ErrorManager,
    private val analyticsManager: AnalyticsManager
) : BaseComposeViewModel<State, Event, Action>(State()) {

    /**
     * Runs synchronously; the result of updateTotp.get replaces the previous TOTP in state.
     */
    private fun generateTotp(username: String) {
        updateState { copy(totp = updateTotp.get(username)) }
    }

    private fun login() {
        // Without valid stored credentials no request is made: the missing-credentials error is
        // reported, GeneralError is sent, and loading is left untouched.
        val credentials = agentCredentials.get().validOrNull()

        if (credentials != null) {
            viewModelScope.launch {
                updateState { copy(loading = true) }
                // runCatching turns a thrown login failure into a value, so null means success and
                // any other value is the exception to classify.
                val error = runCatching {
                    appLogin(
                        credentials.username,
                        credentials.password,
                        credentials.remember,
                        null
                    )
                }.fold({ null }, { it })

                if (error == null) {
                    sendEnrollmentSuccessAnalytics()
                    sendEvent { Event.LoginSuccess }
                } else {
                    // The error is classified by the throwable that errorManager.handle returns,
                    // not the raw one; only a Bad2FARequestException there yields the specific 2FA
                    // message.
                    val errorEvent = if (errorManager.handle(error,
                            AnalyticsManager.Screen.ENROLMENT_SCREEN
                        ).throwable is Bad2FARequestException
                    ) {
                        Event.Bad2FAError
                    } else {
                        Event.GeneralError
                    }
                    sendEvent { errorEvent }
                }
                // Runs after both outcomes, so the back handler works again once the request has
                // finished.
                updateState { copy(loading = false) }
            }
        } else {
            errorManager.handle(
                MissingCredentialsException(),
                AnalyticsManager.Screen.ENROLMENT_SCREEN
            )
            sendEvent { Event.GeneralError }
        }
    }

    private fun removeTotp(username: String) {
        updateTotp.remove(username)
        sendEvent { Event.TotpRemoved }
    }

    private fun sendEnrollmentSuccessAnalytics(){
        analyticsManager.trackEvent(TotpMobileAuthEnrollment("Success"))
    }

    override fun processViewAction(action: Action) {
        // Exhaustive over the sealed Action, so a new action type will not compile until it gets a
        // branch here.
        return when (action) {
            is Action.GenerateTotp -> generateTotp(action.username)
            is Action.Cancel -> removeTotp(action.username)
            Action.Continue -> login()
        }
    }
}
