/*
 * Outgoing message wrapper, with optional hints that default to null when omitted.
 */
package com.brarotro.conversations.sdk.internal.api.models.messages

import com.brarotro.conversations.sdk.models.conversations.ConversationCreateHints
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InternalMessageRequest(
    val message: MessageRequest,
    val conversationCreateHints: ConversationCreateHints? = null
)
