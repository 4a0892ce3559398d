package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonClass

/**
 * Represents a email.
 */
@JsonClass(generateAdapter = true)
internal data class EmailDestination(
    val email: String? = null,
    override val type: SingleMessageDestinationType = SingleMessageDestinationType.EMAIL
) : SingleMessageDestination()
