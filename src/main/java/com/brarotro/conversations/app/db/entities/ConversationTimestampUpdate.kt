package com.brarotro.conversations.app.db.entities

import java.time.OffsetDateTime

/**
 * Partial row holding only id and updatedAt, so other columns stay unchanged.
 */
data class ConversationTimestampUpdate(
    val id: String,
    val updatedAt: OffsetDateTime?
)
