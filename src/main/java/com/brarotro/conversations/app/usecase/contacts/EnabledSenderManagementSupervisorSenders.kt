package com.brarotro.conversations.app.usecase.contacts

import com.brarotro.conversations.app.models.ImprovedSender
import com.brarotro.conversations.app.repositories.QueueRepo
import com.brarotro.conversations.sdk.managers.ContactsManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Supervisor variant; the work runs inside coroutineScope, so a failure in any child coroutine
 * cancels the rest and is rethrown here.
 */
internal class EnabledSenderManagementSupervisorSenders(
    private val contactsManager: ContactsManager,
    private val queueRepo: QueueRepo,
) : GetStartConversationSenders {

    override suspend fun invoke(): List<ImprovedSender> = coroutineScope {
        // A supervisor may start conversations in any queue a sender allows, so all queues are
        // loaded alongside the senders.
        val queues = async { queueRepo.getQueues().orEmpty() }
        val senders = contactsManager.getStartConversationSenders()
        val allQueues = queues.await()
        senders
            .filterOnlyValidSenders()
            .map { it.toImprovedSender(allQueues) }
            .toList()
    }
}
