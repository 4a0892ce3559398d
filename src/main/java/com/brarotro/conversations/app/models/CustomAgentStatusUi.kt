/*
 * Carries an agent status for display: its name, system name, AgentStatus group and localized
 * name, all optional.
 */
package com.brarotro.conversations.app.models

import com.brarotro.conversations.sdk.models.agent.AgentStatus

data class CustomAgentStatusUi(
    val statusName: String? = null,
    val systemStatusName: String? = null,
    val statusGroup: AgentStatus? = null,
    val localizedStatusName: String? = null
)
