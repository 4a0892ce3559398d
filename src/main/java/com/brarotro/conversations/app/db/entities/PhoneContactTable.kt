/*
 * Room entity holding an optional phone number for a ContactInformationTable row, removed
 * automatically when that parent row is deleted.
 */
package com.brarotro.conversations.app.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = PHONE_CONTACT_TABLE,
    foreignKeys = [ForeignKey(
        entity = ContactInformationTable::class,
        parentColumns = ["id"],
        childColumns = ["contactInfoId"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Because autoGenerate is set, Room treats the default id of 0 as unset and assigns a fresh key on
 * insert.
 */
data class PhoneContactTable(
    @ColumnInfo(index = true) val contactInfoId: Long,
    val number: String? = null,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
