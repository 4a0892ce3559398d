/*
 * Declares the Room table names shared by the contact entities, plus the person entity, whose
 * columns are all nullable so a row can carry any subset of profile fields.
 */
package com.brarotro.conversations.app.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brarotro.conversations.sdk.models.people.Gender
import com.brarotro.conversations.sdk.models.people.Source
import java.time.LocalDate
import java.time.LocalDateTime

const val ADDITIONAL_DATA_TABLE = "additional_data_table"
const val CONTACT_INFORMATION_TABLE = "contact_information_table"
const val EMAIL_CONTACT_TABLE = "email_contact_table"
const val FACEBOOK_CONTACT_TABLE = "facebook_contact_table"
const val LINE_CONTACT_TABLE = "line_contact_table"
const val PERSON_TABLE = "person_table"
const val PHONE_CONTACT_TABLE = "phone_contact_table"
const val PUSH_CONTACT_TABLE = "push_contact_table"
const val SYSTEM_DATA_TABLE = "system_data_table"

/**
 * LocalDate, LocalDateTime and List<String> are not native SQLite column types, so the database
 * must register type converters for these fields.
 */
@Entity(tableName = PERSON_TABLE)
data class PersonTable(
    @PrimaryKey val id: Long?,
    val createdAt: LocalDateTime? = null,
    val modifiedAt: LocalDateTime? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val gender: Gender? = null,
    val address: String? = null,
    val city: String? = null,
    val country: String? = null,
    val birthDate: LocalDate? = null,
    val profilePicture: String? = null,
    val externalId: String? = null,
    val origin: Source? = null,
    val modifiedFrom: Source? = null,
    val tags: List<String>? = null
)
