/*
 * Pairs a conversation id with an optional preview type and content, named like
 * ConversationTable's columns.
 */
package com.brarotro.conversations.app.db.entities

import com.brarotro.conversations.sdk.models.conversations.MessagePreviewType

data class ConversationMessagePreviewUpdate(
    val id: String,
    val previewType: MessagePreviewType? = null,
    val previewContent: String? = null
)
