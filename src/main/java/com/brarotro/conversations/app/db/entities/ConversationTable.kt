/*
 * Defines the Room entity stored in the table named by CONVERSATION_TABLE, with one row per
 * conversation keyed by its string id. Every other column is nullable and defaults to null, so a
 * row can be built from the id alone.
 */
package com.brarotro.conversations.app.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.MessagePreviewType
import java.time.OffsetDateTime

/**
 * As a data class, two rows compare equal only when every column matches, not just the id.
 */
@Entity(tableName = CONVERSATION_TABLE)
data class ConversationTable(
    @PrimaryKey
    val id: String,
    val updatedAt: OffsetDateTime? = null,
    val unreadCount: Int? = null,
    val channel: ConversationChannel? = null,
    val status: ConversationStatus? = null,
    val customerName: String? = null,
    val topic: String? = null,
    val previewType: MessagePreviewType? = null,
    val previewContent: String? = null,
    val agentId: String? = null,
    val hasFailedMessage: Boolean? = null,
    val assignedAt: OffsetDateTime? = null,
    val lastHumanMessageCreatedAt: OffsetDateTime? = null,
    val lastCustomerMessageCreatedAt: OffsetDateTime? = null
)
