/*
 * Wraps an optional list of MyWorkConversation items, null when the list is omitted.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.models.conversations.MyWorkConversation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyWorkConversations(
    val items: List<MyWorkConversation>? = null
)
