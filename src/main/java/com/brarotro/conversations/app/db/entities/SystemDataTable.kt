/*
 * Room entity of optional platform details for the owner named by ownerId and ownerType.
 */
package com.brarotro.conversations.app.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No foreign key is declared, so rows outlive their owner.
 */
@Entity(tableName = "system_data_table")
data class SystemDataTable(
    val ownerId: Long,
    val ownerType: SystemDataType,
    val registrationEnabled: Boolean? = null,
    val os: String? = null,
    val cloudType: String? = null,
    val sdkName: String? = null,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
