/*
 * Table name shared by the Room entity annotation and any queries against that table.
 */
package com.brarotro.conversations.app.db.entities

const val TRANSFER_QUEUE_TABLE = "transfer_queue_table"
