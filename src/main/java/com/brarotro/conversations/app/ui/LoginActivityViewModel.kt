/*
 * Backs the login screen: login runs AppLogin in viewModelScope and reports the outcome on
 * loginSuccessful or on errors, the latter carrying the CmError that ErrorManager builds from the
 * failure. Remembered credentials are read and cleared through AgentCredentials, and LocaleManager
 * calls are delegated to the injected instance.
 */
package com.brarotro.conversations.app.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.app.managers.ErrorManager
import com.brarotro.conversations.app.managers.LocaleManager
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.app.models.Credentials
import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.ui.base.BaseViewModel
import com.brarotro.conversations.app.usecase.agent.AgentCredentials
import com.brarotro.conversations.app.usecase.login.AppLogin
import com.brarotro.conversations.app.usecase.security.GetSecurityRestrictions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
@StabilityInferred(parameters = 0)
class LoginActivityViewModel @Inject constructor(
    private val appLogin: AppLogin,
    private val errorManager: ErrorManager,
    private val agentCredentials: AgentCredentials,
    private val localeManager: LocaleManager,
    val getSecurityRestrictions: GetSecurityRestrictions,
) : BaseViewModel(), LocaleManager by localeManager {
    /**
     * With no replay or buffer, emit waits for current collectors, and values emitted while
     * nothing collects are dropped, so the screen must be collecting before login finishes.
     */
    private val _loginSuccessful = MutableSharedFlow<Unit>()
    val loginSuccessful: SharedFlow<Unit> = _loginSuccessful.asSharedFlow()

    private val _errors = MutableSharedFlow<CmError>()
    val errors: SharedFlow<CmError> = _errors.asSharedFlow()

    fun clearRememberedCredentials() {
        agentCredentials.clear()
    }

    fun getCredentials(): Credentials {
        return agentCredentials.get()
    }

    fun login(
        userName: String,
        password: String,
        rememberUser: Boolean,
        deepLink: DeepLink? = null,
    ) {
        viewModelScope.launch {
            // runCatching turns any Throwable from appLogin into the onFailure branch, so a failed
            // login arrives as a value on errors instead of leaving the coroutine.
            runCatching {
                appLogin(
                    username = userName,
                    password = password,
                    rememberUser = rememberUser,
                    deepLink = deepLink,
                )
            }.onSuccess {
                _loginSuccessful.emit(Unit)
            }.onFailure { error ->
                val cmError = errorManager.handle(error, AnalyticsManager.Screen.LOGIN_SCREEN)
                _errors.emit(cmError)
            }
        }
    }
}
