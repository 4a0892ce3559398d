/*
 * Picks a strategy object from the sender-management setting and the agent's role, then runs it to
 * produce the start-conversation senders.
 */
package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.app.models.ImprovedSender
import com.brarotro.conversations.app.repositories.QueueRepo
import com.brarotro.conversations.app.usecase.agent.GetAgent
import com.brarotro.conversations.app.usecase.agent.GetAgentQueues
import com.brarotro.conversations.sdk.managers.ContactsManager
import com.brarotro.conversations.sdk.models.agent.AgentRole
import javax.inject.Inject
import unnamed.EmptyStartConversationSenders

internal class GetStartConversationSendersImpl @Inject constructor(
    private val senderManagement: SenderManagement,
    private val contactsManager: ContactsManager,
    private val getAgent: GetAgent,
    private val getAgentQueues: GetAgentQueues,
    private val queueRepo: QueueRepo
) : GetStartConversationSenders {

    /**
     * The whole if/when expression builds one strategy, and invoke is called on it, so the result,
     * null included, comes straight from that strategy. The flag is read from the stored value
     * that SenderManagement.fetchAndStore writes.
     */
    override suspend operator fun invoke(): List<ImprovedSender>? =
        if (senderManagement.isEnabled()) {
            when (getAgent().role) {
                // A missing role is handled like BOT: both get EmptyStartConversationSenders,
                // which is built with no dependencies.
                null -> EmptyStartConversationSenders()
                AgentRole.AGENT -> EnabledSenderManagementAgentSenders(contactsManager, getAgent, getAgentQueues)
                AgentRole.SUPERVISOR -> EnabledSenderManagementSupervisorSenders(contactsManager, queueRepo)
                AgentRole.BOT -> EmptyStartConversationSenders()
            }
        } else {
            DisabledSenderManagementSenders(contactsManager)
        }.invoke()
}
