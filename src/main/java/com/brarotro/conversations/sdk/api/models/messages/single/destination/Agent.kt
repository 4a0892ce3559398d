package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonClass

/**
 * Represents a destination.
 */
@JsonClass(generateAdapter = true)
internal data class Agent(
    val agentId: String? = null,
    override val type: SingleMessageDestinationType = SingleMessageDestinationType.AGENT
) : SingleMessageDestination()
