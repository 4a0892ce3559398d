/*
 * Declares sign-in and session handling: mutable environment and credential settings sit beside
 * calls for tokens, login, WebRTC tokens, data centres, TOTP enrolment and feature-flag checks.
 */
package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.exceptions.TotpEnrolmentException
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.FeatureFlag
import com.brarotro.conversations.sdk.models.agent.FeatureFlags
import com.brarotro.conversations.sdk.models.agent.FeatureFlagsData
import com.brarotro.conversations.sdk.models.agent.FeaturesMetadata
import com.brarotro.conversations.sdk.models.auth.Totp
import com.brarotro.conversations.sdk.models.environment.DataCenter
import com.brarotro.conversations.sdk.models.environment.Environment
import com.brarotro.conversations.sdk.models.rtc.WebRTCToken
import com.brarotro.conversations.sdk.models.rtc.WebRTCTokenData

interface AuthManager {
    var environment: Environment
    var rememberCredentials: Boolean

    /**
     * password and userName are nullable vars, so callers can clear them, while token is read-only
     * to callers.
     */
    var password: String?

    var userName: String?

    val token: String

    suspend fun createWebRTCToken(tokenData: WebRTCTokenData): WebRTCToken?

    suspend fun getDataCenters(): List<DataCenter>

    suspend fun createToken(): String

    /**
     * The nullable Unit return lets an implementation answer null instead of Unit.
     */
    suspend fun destroyToken(): Unit?

    suspend fun login(): Agent

    fun reset()

    @Throws(IllegalArgumentException::class, TotpEnrolmentException::class)
    fun enrolTotp(username: String, uri: String)

    fun getTotp(username: String): Totp?

    fun removeTotp(username: String): Boolean

    /**
     * The default argument of getConversationsFeatureFlags below is evaluated on each call and
     * requests the beName of every FeatureFlag value.
     */
    suspend fun isFeatureFlagEnabled(name: String): Boolean?
    suspend fun isAtomicPermissionEnabled(permission: String): Boolean?
    suspend fun getAllDeletedFlagsData(): FeaturesMetadata?
    suspend fun getConversationsFeatureFlags(
        featureFlagsData: FeatureFlagsData = FeatureFlagsData(FeatureFlag.values().map { it.beName }),
    ): FeatureFlags?
}
