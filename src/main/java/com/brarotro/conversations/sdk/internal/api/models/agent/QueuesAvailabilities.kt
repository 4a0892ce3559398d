/*
 * Holds two optional string-to-boolean maps read from and written to JSON, each null by default.
 */
package com.brarotro.conversations.sdk.internal.api.models.agent

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class QueuesAvailabilities(
    val availabilityByQueueId: Map<String, Boolean>? = null,
    val availabilityByAgentId: Map<String, Boolean>? = null
)
