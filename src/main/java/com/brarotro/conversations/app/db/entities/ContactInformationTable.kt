package com.brarotro.conversations.app.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Model class to represent the contact information table.
 *
 * @property id Unique identifier
 * @property personId The person ID.
 *
 */
@Entity(
    tableName = "contact_information_table",
    foreignKeys = [
        ForeignKey(
            entity = PersonTable::class,
            parentColumns = ["id"],
            childColumns = ["personId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Deleting a PersonTable row also deletes its contact information rows through the cascade. The
 * personId index keeps that parent lookup from scanning the table. Inserting requires an existing
 * person id.
 */
data class ContactInformationTable(
    @ColumnInfo(index = true)
    val personId: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
