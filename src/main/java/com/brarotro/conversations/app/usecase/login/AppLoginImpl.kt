/*
 * Signs a user in: it checks security restrictions first, then runs the agent login and, once that
 * flow emits, applies the language and timezone check.
 */
package com.brarotro.conversations.app.usecase.login

import com.brarotro.conversations.app.models.DeepLink
import com.brarotro.conversations.app.models.SecurityRestriction
import com.brarotro.conversations.app.usecase.security.GetSecurityRestrictions

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AppLoginImpl @Inject constructor(
    private val agentLogin: AgentLogin,
    private val changeLanguageAndTimezone: CheckLanguageAndTimezone,
    private val getSecurityRestrictions: GetSecurityRestrictions,
    private val updateTotp: UpdateTotp,
) : AppLogin {

    override suspend operator fun invoke(
        username: String,
        password: String,
        rememberUser: Boolean,
        deepLink: DeepLink?,
    ) {
        val securityRestrictions = getSecurityRestrictions()
        // On a rooted device, the stored TOTP data for this username is removed before the login
        // starts.
        if (securityRestrictions.contains(SecurityRestriction.DEVICE_ROOTED)) {
            updateTotp.remove(username)
        }

        // first() suspends until the login flow emits once, so the language check runs a single
        // time and collection then stops.
        agentLogin(username, password, rememberUser)
            .map { changeLanguageAndTimezone(username, password, deepLink) }
            .first()
    }
}
