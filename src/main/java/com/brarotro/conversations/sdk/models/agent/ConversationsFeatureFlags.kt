package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Contains info about enabled and deleted feature flags
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class ConversationsFeatureFlags(
    /**
     * Enabled feature flags
     */
    public val enabled: List<String>? = null,
    /**
     * Deleted feature flags
     */
    public val deleted: List<String>? = null,
) : SdkModel
