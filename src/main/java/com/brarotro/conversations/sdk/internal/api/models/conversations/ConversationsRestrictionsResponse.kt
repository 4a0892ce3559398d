/*
 * Holds an optional message channel, a sender string and a list of destination restrictions, each
 * null when omitted.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationsRestrictionsResponse(
    val channel: MessageChannel? = null,
    val sender: String? = null,
    val destinationRestrictions: List<DestinationRestriction>? = null,
)
