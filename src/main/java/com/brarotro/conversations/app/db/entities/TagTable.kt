/*
 * Room entity for tags; the name is the primary key, so each tag name appears at most once.
 */
package com.brarotro.conversations.app.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

@Entity(tableName = TAGS_TABLE)
data class TagTable(
    @PrimaryKey
    val name: String,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null
)
