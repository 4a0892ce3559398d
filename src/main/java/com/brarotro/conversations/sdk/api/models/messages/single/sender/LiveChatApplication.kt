/*
 * Sender with an optional id; its type defaults to LIVE_CHAT_APPLICATION when the caller or the
 * JSON omits it.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveChatApplication(
    val id: String? = null,
    override val type: SingleMessageSenderType = SingleMessageSenderType.LIVE_CHAT_APPLICATION,
) : SingleMessageSender()
