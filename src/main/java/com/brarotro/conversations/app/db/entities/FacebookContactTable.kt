/*
 * Holds optional Facebook application and user ids that belong to a contact information row. The
 * contactInfoId index lets cascades and per-parent lookups avoid a full scan, and the default id
 * of 0 makes SQLite assign a new key on insert.
 */
package com.brarotro.conversations.app.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting the parent contact information row also deletes its Facebook contacts.
 */
@Entity(
    tableName = FACEBOOK_CONTACT_TABLE,
    foreignKeys = [ForeignKey(
        entity = ContactInformationTable::class,
        parentColumns = ["id"],
        childColumns = ["contactInfoId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class FacebookContactTable(
    @ColumnInfo(index = true) val contactInfoId: Long,
    val applicationId: String? = null,
    val userId: String? = null,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
