/*
 * Table name constant, usable in annotations such as TagTable's @Entity.
 */
@file:JvmName("TagTableKt")

package com.brarotro.conversations.app.db.entities

const val TAGS_TABLE = "tags_table"
