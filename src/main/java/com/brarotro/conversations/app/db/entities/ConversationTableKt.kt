/*
 * Holds the table name constant, which Java code reaches through the ConversationTableKt facade
 * class.
 */
@file:JvmName("ConversationTableKt")

package com.brarotro.conversations.app.db.entities

const val CONVERSATION_TABLE = "conversation_table"
