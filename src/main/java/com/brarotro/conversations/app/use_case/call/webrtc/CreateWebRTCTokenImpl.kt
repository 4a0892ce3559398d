/*
 * Creates a WebRTC token for a user with a fixed twelve-hour lifetime, stores it in the session
 * manager and returns that same token.
 */
package com.brarotro.conversations.app.use_case.call.webrtc

import com.brarotro.conversations.sdk.managers.auth.AuthManager
import com.brarotro.conversations.sdk.models.rtc.WebRTCToken
import com.brarotro.conversations.sdk.models.rtc.WebRTCTokenData

class CreateWebRTCTokenImpl(
    private val sessionManager: SessionManager,
    private val authManager: AuthManager,
) : CreateWebRTCToken {

    companion object {
        /**
         * 3600 × 12 = 43200, which is twelve hours counted in seconds and is passed as the token
         * ttl.
         */
        private const val TWELVE_HOURS = 3600L * 12L
    }

    override suspend fun invoke(userId: String): WebRTCToken {
        val data = WebRTCTokenData(userId, ttl = TWELVE_HOURS)
        val token = authManager.createWebRTCToken(data)
        // The token is saved before it is returned, so WebRTCPushImpl.disable can later reuse it
        // from the session.
        sessionManager.saveWebRTCToken(token)
        return token
    }
}
