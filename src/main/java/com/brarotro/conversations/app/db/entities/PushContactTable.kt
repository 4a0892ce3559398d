/*
 * Room entity holding push registration data for a contact; each row links to one
 * ContactInformationTable row and carries optional application and registration identifiers.
 */
package com.brarotro.conversations.app.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Cascade delete removes these rows when their contact row is deleted.
 */
@Entity(
    tableName = "push_contact_table",
    foreignKeys = [
        ForeignKey(
            entity = ContactInformationTable::class,
            parentColumns = ["id"],
            childColumns = ["contactInfoId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class PushContactTable(
    @ColumnInfo(index = true)
    val contactInfoId: Long,
    val isPrimary: Boolean? = null,
    val applicationId: String? = null,
    val registrationId: String? = null,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
