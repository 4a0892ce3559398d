package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonClass

/**
 * Represents a destination.
 */
@JsonClass(generateAdapter = true)
data class AppleUser(
    val id: String? = null,
    override val type: SingleMessageDestinationType =
        SingleMessageDestinationType.APPLE_BUSINESS_CHAT_USER
) : SingleMessageDestination()
