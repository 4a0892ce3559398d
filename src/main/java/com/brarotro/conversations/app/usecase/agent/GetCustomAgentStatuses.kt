/*
 * Declares a use case for the agent's custom statuses, with an option to bypass the cache.
 */
package com.brarotro.conversations.app.usecase.agent

import com.brarotro.conversations.sdk.models.agent.CustomAgentStatus

interface GetCustomAgentStatuses {

    suspend operator fun invoke(ignoreCache: Boolean = false): List<CustomAgentStatus>
}
