package com.brarotro.conversations.app.exceptions

import com.brarotro.conversations.common.R

/**
 * Thrown when a list of agents to choose from (e.g. for a call transfer) comes back empty.
 */
class NoAvailableAgentsException : CMAppException(
    stringResourceId = R.string.no_other_available_agents,
)
