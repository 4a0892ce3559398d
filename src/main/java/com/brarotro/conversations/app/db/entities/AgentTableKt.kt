/*
 * Holds the agents table name that AgentTable's entity annotation reads.
 */
@file:JvmName("AgentTableKt")

package com.brarotro.conversations.app.db.entities

internal const val AGENTS_TABLE = "agents_table"
