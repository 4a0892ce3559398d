/*
 * Declares the internal authentication contract: mutable user name, password, remember flag and
 * environment, a nullable token, and suspend calls to list data centers, log in, create WebRTC or
 * plain tokens, and destroy the token, plus reset.
 */
package com.brarotro.conversations.sdk.managers.auth

import com.brarotro.conversations.sdk.Environment
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.auth.DataCenter
import com.brarotro.conversations.sdk.models.rtc.WebRTCToken
import com.brarotro.conversations.sdk.models.rtc.WebRTCTokenData

internal interface AuthManager {
    var userName: String
    var password: String
    var rememberCredentials: Boolean

    var environment: Environment

    /**
     * Nullable, so readers must handle the case where no token is held.
     */
    val token: String?

    suspend fun getDataCenters(): List<DataCenter>

    suspend fun login(): Agent

    suspend fun createWebRTCToken(tokenData: WebRTCTokenData): WebRTCToken

    suspend fun createToken(): String

    suspend fun destroyToken()

    fun reset()
}
