/*
 * Defines the Room entity for agents, stored in the table named by AGENTS_TABLE; every column but
 * the id is nullable and defaults to null.
 */
package com.brarotro.conversations.app.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.agent.AgentStatus
import java.time.OffsetDateTime

@Entity(
    tableName = AGENTS_TABLE,
)
data class AgentTable(
    @PrimaryKey
    val id: String,
    val role: AgentRole? = null,
    val displayName: String? = null,
    val enabled: Boolean? = null,
    val status: AgentStatus? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
)
