/*
 * Parcelable, Moshi-serializable wrapper holding an optional ConversationsFeatureFlags under the
 * features key, null when absent.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FeatureFlags(
    val features: ConversationsFeatureFlags? = null
) : SdkModel
