/*
 * Stores each form's optional title under its string id, in the table named by FORMS_TABLE.
 */
package com.brarotro.conversations.app.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is the form's own id, so inserting a form that is already stored replaces it.
 */
@Entity(tableName = FORMS_TABLE)
data class FormTable(
    @PrimaryKey
    val id: String,
    val title: String? = null
)

const val FORMS_TABLE = "forms_table"
