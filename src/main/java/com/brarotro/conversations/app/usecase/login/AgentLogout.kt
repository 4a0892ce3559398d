/*
 * Declares agent logout, plus a separate entry for token expiry.
 */
package com.brarotro.conversations.app.usecase.login

interface AgentLogout {
    operator fun invoke()
    fun tokenExpiredLogout()
}
