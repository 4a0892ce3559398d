package com.brarotro.conversations.sdk.models.environment

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

/**
 * Describes the environment that the SDK will talk with
 */
sealed class Env(
    override val apiBaseUrl: String,
    override val portalBaseUrl: String
) : SdkModel, Environment {
    /**
     * Production environment
     */
    @Parcelize
    object PROD : Env("https://api.brarotro.com", "https://portal.brarotro.com")

    /**
     * IO environment
     */
    @Parcelize
    object IO : Env("https://api.ioinfobip.com", "https://portal.ioinfobip.com")

    /**
     * Custom env
     */
    @Parcelize
    data class Custom(
        override val apiBaseUrl: String,
        override val portalBaseUrl: String
    ) : Env(apiBaseUrl, portalBaseUrl)
}
