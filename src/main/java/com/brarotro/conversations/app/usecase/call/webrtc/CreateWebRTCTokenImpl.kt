package com.brarotro.conversations.app.usecase.call.webrtc

import com.brarotro.conversations.app.managers.SessionManager
import com.brarotro.conversations.sdk.managers.AuthManager
import com.brarotro.conversations.sdk.models.rtc.WebRTCToken
import com.brarotro.conversations.sdk.models.rtc.WebRTCTokenData
import javax.inject.Inject

/**
 * Use case responsible for creating a WebRTC token for the provided agent.
 *
 * The created token is stored in the [SessionManager] and returned.
 */
class CreateWebRTCTokenImpl @Inject constructor(
    private val sessionManager: SessionManager,
    private val authManager: AuthManager
) : CreateWebRTCToken {
    override suspend fun invoke(agentId: String): WebRTCToken? {
        val tokenData = WebRTCTokenData(
            identity = agentId,
            // 12 hours
            timeToLive = 43200L
        )
        // If token creation throws, nothing is stored and the previous session token remains.
        val webRTCToken = authManager.createWebRTCToken(tokenData)
        // The token is stored before returning, so the session holds the latest token when the
        // caller gets it.
        sessionManager.webRTCToken = webRTCToken
        return webRTCToken
    }
}
