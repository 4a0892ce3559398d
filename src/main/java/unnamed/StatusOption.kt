package unnamed

import com.brarotro.conversations.sdk.models.agent.AgentStatus

/**
 * One row of the agent-status chooser: the status as the backend names it, the system status it
 * maps to, its status group, and an optional localized label shown instead of the status name.
 */
data class StatusOption(
    val statusName: String?,
    val systemStatusName: String?,
    val statusGroup: AgentStatus?,
    val label: String?,
)
