/*
 * Model holding an optional list of custom agent statuses, null by default, that can be parcelled
 * and read from JSON.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VisibleAgentStatuses(
    val visibleAgentStatuses: List<CustomAgentStatus>? = null,
) : SdkModel
