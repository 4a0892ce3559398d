/*
 * Sender holding an optional id, whose type defaults to VIBER_BOT_SENDER when it is not supplied.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViberBotSender(
    val id: String? = null,
    override val type: SingleMessageSenderType = SingleMessageSenderType.VIBER_BOT_SENDER
) : SingleMessageSender()
