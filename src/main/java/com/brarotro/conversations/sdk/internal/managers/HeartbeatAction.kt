package com.brarotro.conversations.sdk.internal.managers

private class HeartbeatAction(
    private val owner: AgentsManagerImpl,
    private val conversationId: String
): suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return owner.communicator.agentService.heartbeat(conversationId)
    }
}
