package com.brarotro.conversations.sdk.models.rtc

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents token request data model.
 *
 * @param identity Mandatory. Your user's unique ID.
 * @param applicationId ID of the application the token is requested for.
 * @param displayName The display name for identity.
 * @param capabilities Define what actions token owner can make.
 * @param timeToLive Define how long the token is valid.
 *
 * @see Capabilities
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class WebRTCTokenData(
    public val identity: String,
    public val applicationId: String? = null,
    public val displayName: String? = null,
    public val capabilities: Capabilities? = null,
    public val timeToLive: Long? = null,
) : SdkModel
