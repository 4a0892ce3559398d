/*
 * Pairs a list of message records with pagination data; both are null when absent, and Moshi
 * generates the JSON adapter.
 */
package com.brarotro.conversations.sdk.internal.api.models.messages

import com.brarotro.conversations.sdk.models.Pagination
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MessagesResponse(
    val messages: List<MessageResponse>? = null,
    val pagination: Pagination? = null
)
