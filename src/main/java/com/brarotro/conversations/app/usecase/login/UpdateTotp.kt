/*
 * TOTP operations keyed by username: enrol from a URI, look one up, or remove it.
 */
package com.brarotro.conversations.app.usecase.login

import com.brarotro.conversations.sdk.exceptions.TotpEnrolmentException
import com.brarotro.conversations.sdk.models.auth.Totp

interface UpdateTotp {
    @Throws(IllegalArgumentException::class, TotpEnrolmentException::class)
    fun enrol(username: String, uri: String)

    /**
     * As an operator, this lets callers write updateTotp[username], which returns null when
     * nothing is found.
     */
    operator fun get(username: String): Totp?

    fun remove(username: String): Boolean
}
