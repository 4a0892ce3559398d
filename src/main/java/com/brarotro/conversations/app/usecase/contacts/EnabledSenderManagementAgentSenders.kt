package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.app.models.ImprovedSender
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues
import com.brarotro.conversations.sdk.managers.ContactsManager

internal class EnabledSenderManagementAgentSenders(
    private val contactsManager: ContactsManager,
    private val getAgent: GetAgent,
    private val getAgentQueues: GetAgentQueues,
) : GetStartConversationSenders {

    override suspend fun invoke(): List<ImprovedSender> {
        // A missing agent id becomes an empty string, so the queue lookup still runs.
        val agentId = getAgent().id.orEmpty()
        val queues = getAgentQueues(agentId)
        val queueIds = queues.mapNotNull { it.id }
        // The appended null keeps the default queue (a null queue id) besides the agent's queues.
        val allowedQueueIds = queueIds + null
        return contactsManager.getStartConversationSenders()
            .filterOnlyValidSenders()
            .map { sender -> sender.copy(queueIds = sender.queueIds?.filter { it in allowedQueueIds }?.toSet()) }
            // A sender left with none of the agent's queues cannot be used by this agent.
            .filter { !it.queueIds.isNullOrEmpty() }
            .map { it.toImprovedSender(queues) }
            .toList()
    }
}
