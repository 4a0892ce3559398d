/*
 * Holds the queue table name as a compile-time constant for annotation use.
 */
@file:JvmName("QueueTableKt")

package com.brarotro.conversations.app.db.entities

const val QUEUE_TABLE = "queue_table"
