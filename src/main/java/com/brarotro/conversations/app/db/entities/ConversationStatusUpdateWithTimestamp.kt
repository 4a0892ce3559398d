/*
 * Like ConversationStatusUpdate, but also carries a required updatedAt time alongside the
 * conversation id and status.
 */
package com.brarotro.conversations.app.db.entities

import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import java.time.OffsetDateTime

data class ConversationStatusUpdateWithTimestamp(
    val id: String,
    val updatedAt: OffsetDateTime,
    val status: ConversationStatus
)
