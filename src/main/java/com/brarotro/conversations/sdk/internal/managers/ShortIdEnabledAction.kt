/*
 * Reads the short ID setting from the agent service configuration and passes a null flag through
 * unchanged.
 */
package com.brarotro.conversations.sdk.internal.managers

internal class ShortIdEnabledAction(
    private val owner: AgentsManagerImpl
): suspend () -> Boolean? {
    override suspend fun invoke(): Boolean? {
        return owner.communicator.agentService.getShortIdConfiguration()
            .isShortIdEnabled
    }
}
