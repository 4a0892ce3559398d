/*
 * Passes each TOTP operation for a username straight to AuthManager, adding no checks or caching.
 */
package com.brarotro.conversations.app.usecase.login

import com.brarotro.conversations.sdk.exceptions.TotpEnrolmentException
import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.models.auth.Totp

import javax.inject.Inject

class UpdateTotpImpl @Inject constructor(
    private val authManager: AuthManager,
) : UpdateTotp {

    /**
     * Any exception from enrolTotp propagates unchanged.
     */
    @Throws(TotpEnrolmentException::class)
    override fun enrol(username: String, uri: String) {
        authManager.enrolTotp(username, uri)
    }

    override operator fun get(username: String): Totp? {
        return authManager.getTotp(username)
    }

    /**
     * Returns AuthManager's Boolean result as is.
     */
    override fun remove(username: String): Boolean {
        return authManager.removeTotp(username)
    }
}
