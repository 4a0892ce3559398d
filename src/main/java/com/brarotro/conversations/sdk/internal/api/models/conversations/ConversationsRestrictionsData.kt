/*
 * Describes a restriction as a sender, a set of destination strings and a message channel, all of
 * them required and non-null.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConversationsRestrictionsData(
    val sender: String,
    val destinations: Set<String>,
    val channel: MessageChannel,
)
