/*
 * Destination holding an optional Telegram chat id; type defaults to TELEGRAM unless the JSON
 * supplies another.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TelegramChat(
    val chatId: String? = null,
    override val type: SingleMessageDestinationType = SingleMessageDestinationType.TELEGRAM,
) : SingleMessageDestination()
