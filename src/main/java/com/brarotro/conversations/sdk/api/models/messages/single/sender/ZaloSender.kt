/*
 * Sender holding an optional id, with type defaulting to ZALO_NOTIFICATION_SERVICE_SENDER when it
 * is not supplied, like the other sender classes.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZaloSender(
        val id: String? = null,
        override val type: SingleMessageSenderType = SingleMessageSenderType.ZALO_NOTIFICATION_SERVICE_SENDER
) : SingleMessageSender()
