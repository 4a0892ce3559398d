package com.brarotro.conversations.app.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Model class to represent the additional data table, with the owner id _ownerId_.
 *
 * @property id Unique identifier.
 * @property ownerId The owner ID.
 * @property firstName The first name.
 * @property lastName The last name.
 * @property birthDate The birth date.
 * @property gender The gender.
 * @property middleName The middle name.
 * @property email The email.
 *
 */
@Entity(
    tableName = "additional_data_table"
)
/**
 * The id defaults to 0 so Room assigns a new key on insert. Passing a nonzero id reuses that row's
 * key. Every name and detail column is nullable, so a row may hold only ownerId.
 */
data class AdditionalDataTable(
    val ownerId: Long,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDate: String? = null,
    val gender: String? = null,
    val middleName: String? = null,
    val email: String? = null,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
