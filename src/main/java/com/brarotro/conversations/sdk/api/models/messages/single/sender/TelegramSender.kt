/*
 * Sender identified by an optional bot id, with type defaulting to TELEGRAM when it is not
 * supplied.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TelegramSender(
    val botId: String? = null,
    override val type: SingleMessageSenderType = SingleMessageSenderType.TELEGRAM
) : SingleMessageSender()
