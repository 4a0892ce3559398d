package com.brarotro.conversations.app.db.entities

import java.time.OffsetDateTime

/**
 * Partial row holding only id and lastCustomerMessageCreatedAt, so other columns stay unchanged.
 */
data class LastCustomerMessageTimestampUpdate(
    val id: String,
    val lastCustomerMessageCreatedAt: OffsetDateTime?
)
