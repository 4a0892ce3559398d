package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Channel available for messaging.
 * @param channel the message channel.
 * @param from the sender on the channel.
 * @param to the recipient on the channel.
 */

@Parcelize
@JsonClass(generateAdapter = true)
data class AvailableChannel(
    override val channel: MessageChannel? = null,
    override val from: String? = null,
    override val to: String? = null,
) : Channel
