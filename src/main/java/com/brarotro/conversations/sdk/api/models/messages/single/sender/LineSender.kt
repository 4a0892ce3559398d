/*
 * Sender identified by an optional channelId, with type defaulting to LINE_OFFICIAL_ACCOUNT_SENDER
 * when omitted.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineSender(
    val channelId: String? = null,
    override val type: SingleMessageSenderType = SingleMessageSenderType.LINE_OFFICIAL_ACCOUNT_SENDER,
) : SingleMessageSender()
