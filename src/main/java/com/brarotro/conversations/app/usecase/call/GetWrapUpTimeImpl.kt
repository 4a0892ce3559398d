/*
 * Reads an agent's wrap-up seconds from AgentsManager and substitutes the default when none is
 * set.
 */
package com.brarotro.conversations.app.usecase.call

import androidx.compose.runtime.internal.StabilityInferred
import com.brarotro.conversations.sdk.managers.AgentsManager
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class GetWrapUpTimeImpl @Inject constructor(
    private val agentsManager: AgentsManager
): GetWrapUpTime {

    /**
     * Narrows the interface's nullable return to a non-null Long; for example, a null
     * wrapUpSeconds yields 30.
     */
    override suspend operator fun invoke(agentId: String): Long {
        return agentsManager.getWrapUpTime(agentId)
            .wrapUpSeconds
            ?.toLong()
            ?: WRAP_UP_DEFAULT_TIME
    }
}
