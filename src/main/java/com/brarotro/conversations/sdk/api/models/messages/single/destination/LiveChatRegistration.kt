/*
 * Destination holding an optional live-chat registration id; type defaults to
 * LIVE_CHAT_REGISTRATION unless the JSON supplies another.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveChatRegistration(
    val id: String? = null,
    override val type: SingleMessageDestinationType = SingleMessageDestinationType.LIVE_CHAT_REGISTRATION,
) : SingleMessageDestination()
