/*
 * Decides at splash time whether to sign in again automatically with the stored agent credentials,
 * and returns SUCCESS or ERROR. triggerAutologin reads the credentials and the security
 * restrictions, then calls login, which turns any exception from AppLogin into ERROR.
 */
package com.brarotro.conversations.app.ui

import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.ui.base.BaseViewModel
import com.brarotro.conversations.app.usecase.agent.AgentCredentials
import com.brarotro.conversations.app.usecase.login.AppLogin
import com.brarotro.conversations.app.usecase.security.GetSecurityRestrictions
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashActivityViewModel @Inject constructor(
    private val appLogin: AppLogin,
    private val getSecurityRestrictions: GetSecurityRestrictions,
    private val agentCredentials: AgentCredentials
) : BaseViewModel() {

    private suspend fun login(
        username: String?,
        password: String?,
        rememberUser: Boolean,
        deepLink: DeepLink?
    ) = runCatching { appLogin(username!!, password!!, rememberUser, deepLink) }
        .fold(
            onSuccess = { AutologinResult.SUCCESS },
            onFailure = { AutologinResult.ERROR }
        )

    suspend fun triggerAutologin(deepLink: DeepLink?, isChangeLangRestart: Boolean): AutologinResult {
        val validCredentials = agentCredentials.get().validOrNull()
            ?: return AutologinResult.ERROR

        val areRestrictionsDefined = getSecurityRestrictions().isNotEmpty()

        // After a language-change restart, login goes ahead even when restrictions exist, but
        // remembering is switched off. For example, remember=true with non-empty restrictions
        // gives rememberUser=false.
        if (isChangeLangRestart) {
            val rememberUser = validCredentials.remember && !areRestrictionsDefined

            return login(
                username = validCredentials.username,
                password = validCredentials.password,
                rememberUser = rememberUser,
                deepLink = deepLink
            )
        }

        return if (areRestrictionsDefined) {
            // In any other case, restrictions block autologin, and the stored credentials are
            // cleared before ERROR is returned.
            agentCredentials.clear()
            AutologinResult.ERROR
        } else {
            login(
                username = validCredentials.username,
                password = validCredentials.password,
                rememberUser = validCredentials.remember,
                deepLink = deepLink
            )
        }
    }
}
