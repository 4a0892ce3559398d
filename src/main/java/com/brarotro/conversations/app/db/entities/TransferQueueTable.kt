/*
 * Room entity with one row per transfer queue, keyed by queueId; every other column is nullable
 * and defaults to null.
 */
package com.brarotro.conversations.app.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TRANSFER_QUEUE_TABLE)
data class TransferQueueTable(
    @PrimaryKey
    val queueId: String,

    val queueName: String? = null,

    val active: Boolean? = null,

    val autoAssignmentEnabled: Boolean? = null
)
