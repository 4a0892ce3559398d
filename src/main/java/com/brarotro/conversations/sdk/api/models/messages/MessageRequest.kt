/*
 * Bundles a Content value with from and to strings for one message request.
 */
package com.brarotro.conversations.sdk.api.models.messages

internal data class MessageRequest(
    val content: Content,
    val from: String,
    val to: String,
)
