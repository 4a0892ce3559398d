/*
 * Destination holding an optional id, with type defaulting to VIBER_BOT when no value is given.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViberBot(
    val id: String? = null,
    override val type: SingleMessageDestinationType = SingleMessageDestinationType.VIBER_BOT,
) : SingleMessageDestination()
