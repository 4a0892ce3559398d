/*
 * Pairs a list of message records with paging data; MessagesResponseJsonAdapter reads and writes
 * it as JSON.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.brarotro.conversations.sdk.api.models.Paging
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MessagesResponse(
    val messages: List<MessageResponse>,
    val pagination: Paging,
)
