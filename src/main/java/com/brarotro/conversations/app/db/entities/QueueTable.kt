/*
 * Room entity describing a queue and its auto-assignment and sticky-agent settings, keyed by a
 * string id.
 */
package com.brarotro.conversations.app.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/**
 * The id is not generated, so every insert must supply it.
 */
@Entity(tableName = QUEUE_TABLE)
data class QueueTable(
    @PrimaryKey
    val id: String,
    val name: String? = null,
    val stickyAgentTimeoutDays: Long? = null,
    val isAutoAssignmentEnabled: Boolean? = null,
    val isStickyAutoAssignmentEnabled: Boolean? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null
)
