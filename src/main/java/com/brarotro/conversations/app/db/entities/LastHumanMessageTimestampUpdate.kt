package com.brarotro.conversations.app.db.entities

import java.time.OffsetDateTime

/**
 * Partial row holding only id and lastHumanMessageCreatedAt, so other columns stay unchanged.
 */
data class LastHumanMessageTimestampUpdate(
    val id: String,
    val lastHumanMessageCreatedAt: OffsetDateTime?
)
