/*
 * Pairs a parent conversation id with a child conversation id; both are required strings.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConversationFollowUp(
    val parentConversationId: String,
    val childConversationId: String,
)
