package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues
import com.brarotro.conversations.sdk.managers.ContactsManager

internal class EnabledSenderManagementAgentSenders(
    private val contactsManager: ContactsManager,
    private val getAgent: GetAgent,
    private val getAgentQueues: GetAgentQueues,
) : GetStartConversationSenders {

    override suspend fun invoke(): List<CreateConversationData> {
        // A missing agent id becomes an empty string, so the queue lookup still runs.
        val agentId = getAgent().id.orEmpty()
        val queues = getAgentQueues(agentId)
        val queueIds = queues.mapNotNull { it.id }
        // The appended null adds one extra entry besides the agent's queue ids.
        val allowedSenders = queueIds + null
        return contactsManager.getStartConversationSenders()
            .asSequence()
            .filterOnlyValidSenders()
            .map { it.copy(allowedTypesToStart = allowedSenders) }
            .filter { it.allowedChannelTypesToStart.isNotEmpty() }
            .map { createConversationData ->
                createConversationData.copy(
                    allowedChannelTypesToStart = createConversationData.allowedChannelTypesToStart.filter { type -> queues.any { it.id == type } }
                )
            }
            .toList()
    }
}
