/*
 * Reads AuthManager's user name, password and remember flag into a Credentials value, and clears
 * by resetting those same three properties.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.app.models.Credentials
import com.brarotro.conversations.sdk.managers.AuthManager

import javax.inject.Inject

class AgentCredentialsImpl @Inject constructor(
    private val authManager: AuthManager
) : AgentCredentials {

    override fun get(): Credentials = with(authManager) {
        // Arguments are positional, so their order must match the Credentials constructor.
        Credentials(userName, password, rememberCredentials)
    }

    override fun clear() = with(authManager) {
        userName = null
        password = null
        // The remember flag is reset to false rather than null.
        rememberCredentials = false
    }

}
